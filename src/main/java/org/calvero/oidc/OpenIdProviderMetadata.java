package org.calvero.oidc;

import java.util.List;

import org.calvero.text.json.JsonArray;
import org.calvero.text.json.JsonObject;

/**
 * Java class to help with accessing and retrieving data from the metadata of the
 * OpenID connect provider (OP).
 *
 * The class holds a JSON data structure which can be accessed using the
 * accessors of this class.
 */
public class OpenIdProviderMetadata {

  /**
   * The JSON data structure holding the data from the metadata.
   */
  private final JsonObject metadata;

  /**
   * Contructor. Creates a new instance of the provider metadata with an empty
   * {@link JsonObject} as backing data structure.
   */
  public OpenIdProviderMetadata() {
    // With an empty backing object every getter reports its field as absent until fields are added
    // through getMetadata().
    this(new JsonObject());
  }

  /**
   * Constructor. Creates a new instance of the provider metadata data with the
   * given metadata JSON data structure.
   *
   * @param metadata
   *            The {@link JsonObject} to be used as backing JSON data structure.
   *
   * @throws IllegalArgumentException
   *             Thrown in case the given <code>metadata</code> is
   *             <code>NULL</code>.
   */
  public OpenIdProviderMetadata(JsonObject metadata) {
    // Rejecting null keeps the backing object non-null, so all getters can dereference
    // getMetadata() without checks.
    if (metadata == null) {
      throw new IllegalArgumentException("The provided metadata JSON object must not be null!");
    }
    // The caller's object is stored as is, so later changes the caller makes to it show up in
    // every getter.
    this.metadata = metadata;
  }

  /**
   * Getter for the metadata.
   *
   * @return The JSON data structure holding the data of the OP's meta data.
   */
  public JsonObject getMetadata() {
    // This is the live backing object, not a snapshot; modifying it changes what all getters of
    // this instance report.
    return metadata;
  }

  /**
   * the server's issuer identification.
   *
   * @return The server's issuer identification or <code>NULL</code> in case the
   *         metadata doesn't provide the related field.
   */
  public String getIssuer() {
    return getStringField(OpenIdConnectConstants.OP_META_ISSUER);
  }

  /**
   * URI to the ending point that handles the authentication.
   *
   * @return The URI to the ending point that handles the authentication or
   *         <code>NULL</code> in case the metadata doesn't provide the related
   *         field.
   */
  public String getAuthorizationEndpoint() {
    return getStringField(OpenIdConnectConstants.OP_META_AUTHORIZATION_ENDPOINT);
  }

  /**
   * URI to the ending point that delivers the user's token (after authenticating
   * the user). Note that this value is <code>NULL</code> in case the OIDC
   * implicit flow is used.
   *
   * @return The URI to the ending point that delivers the user's token - will
   *         return <code>NULL</code> in case no returning endpoint is provided
   *         (implicit flow) or the metadata doesn't provide the related field.
   */
  public String getTokenEndpoint() {
    return getStringField(OpenIdConnectConstants.OP_META_TOKEN_ENDPOINT);
  }

  /**
   * URI to the endpoint that delivers information about the authenticated user.
   *
   * @return The URI to the userinfo endpoint or <code>NULL</code> in case the
   *         metadata doesn't provide the related field.
   */
  public String getUserInfoEndpoint() {
    return getStringField(OpenIdConnectConstants.OP_META_USERINFO_ENDPOINT);
  }

  /**
   * URI to the endpoint used for dynamically registering a client, i.e. an
   * application not registered within the server.
   *
   * @return The URI to the endpoint used for dynamically registering a client.
   */
  public String getRegistrationEndpoint() {
    // Reads through getStringField like the other endpoint getters, so an absent field gives the
    // same result as for them.
    return getStringField(OpenIdConnectConstants.OP_META_REGISTRATION_ENDPOINT);
  }

  /**
   * Url of the OIDC provider's JSON Web Key Set Endpoint containing the server
   * signing keys used to verify the token issued by the OIDC.
   *
   * @return Url of the OIDC provider's JSON Web Key Set Endpoint - will return
   *         <code>NULL</code> in case the metadata doesn't provide the related
   *         field.
   */
  public String getJsonWebKeySetURI() {
    return getStringField(OpenIdConnectConstants.OP_META_JWKS_URI);
  }

  /**
   * Getter for the <code>end_session_endpoint</code> value.
   *
   * This optional field holds the OP's logout endpoint URL.
   *
   * @return Url of the OIDC provider's logout endpoint - will return
   *         <code>NULL</code> if the endpoint isn't supported by the OP.
   */
  public String getEndSessionEndpoint() {
    return getStringField(OpenIdConnectConstants.OP_META_END_SESSION_ENDPOINT);
  }

  /**
   * the grant types supported by the OIDC provider.
   *
   * @return The grant types supported by the OIDC provider or <code>NULL</code> in
   *         case the metadata doesn't provide the related field.
   */
  public List<String> getGrantTypesSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_GRANT_TYPES_SUPPORTED);
  }

  /**
   * the response types supported by the OIDC provider.
   *
   * @return The response types supported by the OIDC provider or <code>NULL</code>
   *         in case the metadata doesn't provide the related field.
   */
  public List<String> getResponseTypesSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_RESPONSE_TYPES_SUPPORTED);
  }

  /**
   * the scopes supported by the OIDC provider.
   *
   * @return The scopes supported by the OIDC provider or <code>NULL</code> in case the
   *         metadata doesn't provide the related field.
   */
  public List<String> getScopesSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_SCOPES_SUPPORTED);
  }

  /**
   * The subject types supported by the OIDC server.
   *
   * @return The subject types supported by the OIDC server, e.g.
   *         <code>public</code> (same client identifier for the authenticated
   *         user) and/or <code>pairwise</code> (different identifier for each
   *         client), or <code>NULL</code> in case the metadata doesn't provide
   *         the related field.
   */
  public List<String> getSubjectTypesSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_SUBJECT_TYPES_SUPPORTED);
  }

  /**
   * The identifiers of the ID token signing algorithms supported by the OIDC server.
   *
   * @return A list of identifiers for the supported signing algorithms - will
   *         return <code>NULL</code> in case the metadata doesn't provide the
   *         related field.
   */
  public List<String> getIdTokenSigningAlgorithmsSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_ID_TOKEN_SIGNING_ALG_VALUES_SUPPORTED);
  }

  /**
   * Getter for the <code>claims_supported</code> values.
   *
   * @return A list of Strings identifying the claims supported by the provider or
   *         <code>NULL</code> in case the metadata doesn't provide the related
   *         field.
   */
  public List<String> getClaimsSupported() {
    return getStringsField(OpenIdConnectConstants.OP_META_CLAIMS_SUPPORTED);
  }

  /**
   * Getter for the <code>claims_parameter_supported</code> value.
   *
   * @return A <code>Boolean</code> where <code>true</code> indicates that the provider supports
   *         the <code>claims</code> parameter.
   */
  public Boolean getClaimsParameterSupported() {
    return getBooleanField(OpenIdConnectConstants.OP_META_CLAIMS_PARAMETER_SUPPORTED);
  }

  /**
   * Getter for String field holding values.
   *
   * @param name
   *            The name of the field to be returned.
   * @return The String field or <code>NULL</code> in case the metadata doesn't
   *         provide the related field.
   */
  public String getStringField(String name) {
    // Values are read from the backing object on each call; nothing is cached, so repeated calls
    // can differ if the object was modified in between.
    return getMetadata().getString(name);
  }

  /**
   * Getter for an array of Strings holding values.
   *
   * @param name
   *            The name of the field to be returned.
   * @return The array of Strings field or <code>NULL</code> in case the metadata
   *         doesn't provide the related field.
   */
  public List<String> getStringsField(String name) {
    // An absent array becomes null rather than an empty list, so callers can tell "not advertised"
    // from "advertised but empty" and must check for null before iterating.
    final JsonArray jsonArray = getMetadata().getJsonArray(name);
    if (jsonArray == null) {
      return null;
    }
    return jsonArray.asList(String.class);
  }

  /**
   * Getter for a boolean field holding values.
   *
   * @param name
   *            The name of the boolean field to be returned.
   * @return The boolean.
   */
  public Boolean getBooleanField(String name) {
    // The boxed return type lets an absent field differ from false; unboxing the result directly
    // into a boolean fails with a NullPointerException when it is null.
    return getMetadata().getBoolean(name);
  }

}
