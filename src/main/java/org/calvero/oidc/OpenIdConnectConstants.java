package org.calvero.oidc;

import org.calvero.oauth.OAuth2Constants;

/**
 * Holds constants relevant on the procession and formulation of OpenID Connect
 * interactions.
 *
 * The detailed description of each of the tokens may be found within the OpenID
 * Connect specification or within the JWT specification.
 */
public interface OpenIdConnectConstants {
  /**
   * this claim identifies the Entity which issued the ID Token.
   *
   * The value must be case sensitive URL using HTTPS scheme that contains scheme,
   * host, and optionally, port number ans path components.
   */
  String ID_TOKEN_ISSUER = "iss";

  /**
   * This claim identifies the subject of the ID Token - A locally unique and
   * never reassigned identifier within the issuer for the end user, which is
   * intended to be consumed by the client.
   */
  String ID_TOKEN_SUBJECT = "sub";

  /**
   * This claim identifies the audience the ID Token is intended for.
   *
   * Contains the client ID values of the intended audience and shall at least
   * include the client ID of tyhe relying party (client).
   */
  String ID_TOKEN_AUDIENCE = "aud";

  /**
   * Claim used to identify timed out token.
   *
   * Defines the date the token shall no longer be processed.
   */
  String ID_TOKEN_EXPIRES = "exp";

  /**
   * Claim used to identify the token's issuing date.
   */
  String ID_TOKEN_ISSUED_AT = "iat";

  /**
   * This claim indicates the date, when the current authentication is made
   * available for the first time within the current session.
   *
   * The claim may be provided upon explicit request after a new authentication
   * was made or when the <code>max_age</code> query parameter was used.
   */
  String ID_TOKEN_AUTH_TIME = "auth_time";

  /**
   * This claim is used by clients for the purpose of correlating
   * tokens to protect message flows from replay attacks.
   *
   * The claim's value is provided by the client within the
   * <code>authentication request</code> and sent unmodified back to the client
   * within the ID Token.
   */
  String ID_TOKEN_NONCE = "nonce";

  /**
   * This optional claim provides the Authentication Context Clauses. Its value
   * must correspond to the <code>acr_values</code> query parameter submitted
   * within the <code>authentication request</code> unless the
   * IdP chooses in agreement with the client to use a different <code>acr</code>
   * value.
   */
  String ID_TOKEN_AUTH_CONTEXT_REF = "acr";

  /**
   * This claim is JSON array of the authentication methods most closely related
   * to the given token.
   *
   * E.g. the field may indicate the usage of username and password for
   * authentication via the values ["pwd"].
   */
  String ID_TOKEN_AUTH_METHOD_REF = "amr";

  /**
   * this claim indicates the authorized party i.e. the Client to which the ID
   * token was issued.
   *
   * May only be used within tokens with multiple audiences.
   */
  String ID_TOKEN_AUTHORIZED_PARTY = "azp";

  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to define the requested scope.
   */
  String AUTH_REQ_PARAM_SCOPE = OAuth2Constants.SCOPE;
  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to define the requested response type.
   */
  String AUTH_REQ_PARAM_RESPONSE_TYPE = OAuth2Constants.RESPONSE_TYPE;
  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to define the client's (targeted application's) ID.
   */
  String AUTH_REQ_PARAM_CLIENT_ID = OAuth2Constants.CLIENT_ID;
  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to provide a callback URL.
   */
  String AUTH_REQ_PARAM_REDIRECT_URI = OAuth2Constants.REDIRECT_URI;
  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to provide the calling application's state.
   */
  String AUTH_REQ_PARAM_STATE = OAuth2Constants.STATE;

  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to provide a nonce.
   */
  String AUTH_REQ_PARAM_NONCE = "nonce";

  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to define how the user interface is displayed.
   */
  String AUTH_REQ_PARAM_DISPLAY = "display";

  /**
   * Defines the parameter name of the request parameter submitted to the SSO
   * authentication endpoint to control the UI susing the targeted appilcation
   * handles prompts for the user.
   */
  String AUTH_REQ_PARAM_PROMPT = "prompt";

  /**
   * Value of the request parameter {@link #AUTH_REQ_PARAM_SCOPE} indicating that
   * the authorization protcol flow shall be augmented with the OpenID Connect
   * processing. Any authorizarion flow with OpenID Connect activated must
   * include this value as at least one of the space separated scope items
   * provided for parameter {@link #AUTH_REQ_PARAM_SCOPE}.
   */
  String SCOPE_OPENID = "openid";
  /**
   * {@link #AUTH_REQ_PARAM_RESPONSE_TYPE} defining an OpenID Connect flow
   * mapping to OAuth2 Authorization Code Flow.
   */
  String RESPONSE_TYPE_CODE = "code";

  /**
   * Parameter name used within the authenticated callback URL to transmit the
   * authorization code enabling the client to request ID and access token.
   */
  String AUTH_PROOF_PARAM = "code";
  /**
   * Parameter name used within the authenticated callback URL to transmit the
   * requesting application's state in order to make it available to the resource
   * owner.
   */
  String AUTH_STATE_PARAM = "state";

  // TokenRequest
  /**
   * Parameter used with the request for access tokens indicating which grant is
   * going to procees.
   */
  String TOKEN_REQ_PARAM_GRANT_TYPE = "grant_type";
  /**
   * Parameter used to transfer the authorization code to the token endpoint.
   */
  String TOKEN_REQ_PARAM_CODE = "code";
  /**
   * Paramater used to transfer requested claims, that are placed within the ID
   * or Access Token just as the callee wants.
   */
  String TOKEN_REQ_PARAM_CLAIMS = "claims";
  /**
   * Parameter used to transfer the callback URL to the token endpoint.
   */
  String TOKEN_REQ_PARAM_REDIRECT_URI = "redirect_uri";
  /**
   * Parameter used to transmit the refresh token to the token endpoint on
   * request a replacement for the latest access token.
   */
  String TOKEN_REQ_PARAM_REFRESH_TOKEN = "refresh_token";
  /**
   * Parameter used to submit a space separated list of scopes with the
   * refregresh access token request in order to obtain a token that does not
   * expose more authorizations in comparison to the currently users access
   * token.
   */
  String TOKEN_REQ_PARAM_SCOPE = "scope";
  /**
   * Parameter used to notify that the users shall be promted on receiving the
   * token.
   */
  String TOKEN_REQ_PARAM_PROMPT = "prompt";
  /**
   * The client's ID.
   */
  String TOKEN_REQ_PARAM_CLIENT_ID = OAuth2Constants.CLIENT_ID;
  /**
   * The client's secret.
   */
  String TOKEN_REQ_PARAM_CLIENT_SECRET = OAuth2Constants.CLIENT_SECRET;

  /**
   * Value for the parameter {@link #TOKEN_REQ_PARAM_GRANT_TYPE} to indicate
   * handling of the request as an authorization code grant.
   */
  String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";
  /**
   * Value for the parameter {@link #TOKEN_REQ_PARAM_GRANT_TYPE} indicating that
   * the caller wants to replace the submitted refresh access token with a new
   * one.
   */
  String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

  /**
   * Scopes for the access and id token request covering the fields of the OpenID
   * profile of the user.
   */
  String SCOPE_OPENID_PROFILE = "openid profile";

  // TokenResponse
  String TOKEN_RESP_ACCESS_TOKEN = "access_token";
  /**
   * Response field naming the type of the issued token, to be compared with
   * TOKEN_RESP_TOKEN_TYPE_VALUE_1. It has the same literal as OAuth2Constants.TOKEN_TYPE but is
   * defined separately, so changing one does not change the other.
   */
  String TOKEN_RESP_TOKEN_TYPE = "token_type";
  /**
   * Response field holding the refresh token. The same literal is used for
   * TOKEN_REQ_PARAM_REFRESH_TOKEN and GRANT_TYPE_REFRESH_TOKEN, but they are independent
   * constants, so changing one leaves the others as they are.
   */
  String TOKEN_RESP_REFRESH_TOKEN = "refresh_token";
  /**
   * Defines the number of seconds after the token will automatically expire
   * counted from the creation date.
   */
  String TOKEN_RESP_EXPIRES_IN = "expires_in";
  /**
   * The ID token.
   */
  String TOKEN_RESP_ID_TOKEN = "id_token";
  /**
   * Response field with the granted scope, a space separated list in the same form as
   * SCOPE_OPENID_PROFILE, e.g. "openid profile". It may be narrower than the scope that was
   * requested.
   */
  String TOKEN_RESP_SCOPE = "scope";
  /**
   * The state submitted by the client of a related authentication request to the
   * SSO service if aplicable.
   */
  String TOKEN_RESP_STATE = "state";
  /**
   * Expected value of TOKEN_RESP_TOKEN_TYPE for bearer tokens. The suffix only numbers the value;
   * it does not mark a version or a preference.
   */
  String TOKEN_RESP_TOKEN_TYPE_VALUE_1 = "Bearer";

  // Token Errors
  /**
   * Token error response token indicating the error cause.
   */
  String TOKEN_RESP_ERROR = "error";
  /**
   * A value of TOKEN_RESP_ERROR that reports a malformed token request, for example one with a
   * missing or duplicated parameter. The suffix only numbers the value.
   */
  String TOKEN_RESP_ERROR_VALUE_1 = "invalid_request";

  /**
   * Claim deliveringt the subject ID, which is the unique ID identifying the
   * principal within the SSO service.
   */
  String CLAIM_SUBJECT = "sub";

  /**
   * Claim deliveringt the locale of the user.
   */
  String CLAIM_LOCALE = "locale";

  /**
   * Claim delivering the phone number of the user.
   */
  String CLAIM_PHONE_NUMBER = "phone_number";

  /**
   * Claim deliveringt the verification status of the phone number definined by
   * the {@link #CLAIM_PHONE_NUMBER}.
   */
  String CLAIM_PHONE_NUMBER_VERIFIED = "phone_number_verified";

  /**
   * Claim delivering a JSON object with the current user's postal address.
   *
   * May either be provided as formatted or family submembers of the address
   * object.
   */
  String CLAIM_ADDRESS = "address";

  /**
   * Defines past date of the user's profile once modified.
   */
  String CLAIM_UPDATED_AT = "updated_at";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON object full mailing address,
   * formatted for display or use on a mailing label. If provided, it may contain
   * newlines for address segments (i.e. street, room number and city...).
   *
   * If not provided the other postal address fields shall be used.
   */
  String CLAIM_ADDRESS_FORMATTED = "formatted";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON object full street address
   * component, as provided by the user.
   */
  String CLAIM_ADDRESS_STREET = "street_address";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON object city or locality component.
   */
  String CLAIM_ADDRESS_LOCALITY = "locality";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON o bject state, province, prefecture
   * or region component.
   */
  String CLAIM_ADDRESS_REGION = "region";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON object zip code or postal code
   * component.
   */
  String CLAIM_ADDRESS_POSTAL_CODE = "postal_code";

  /**
   * Field of the {@link #CLAIM_ADDRESS} JSON object country name component.
   */
  String CLAIM_ADDRESS_COUNTRY = "country";

  /**
   * Claim delivering the full name of the user.
   */
  String CLAIM_NAME = "name";

  /**
   * Claim delivering the given name of the user.
   */
  String CLAIM_GIVEN_NAME = "given_name";

  /**
   * Claim delivering the family name of the user.
   */
  String CLAIM_FAMILY_NAME = "family_name";

  /**
   * Claim delivering the middle name of the user.
   */
  String CLAIM_MIDDLE_NAME = "middle_name";

  /**
   * Claim delivering the nickname of the user.
   */
  String CLAIM_NICKNAME = "nickname";

  /**
   * Claim delivering the preferred username of the user.
   */
  String CLAIM_PREFERRED_NAME = "preferred_username";

  /**
   * Claim delivering the URL of the user's profile page.
   */
  String CLAIM_PROFILE_URL = "profile";

  /**
   * Claim delivering the URL of the user's picture.
   */
  String CLAIM_PICTURE_URL = "picture";

  /**
   * Claim delivering the URL of the user's website.
   */
  String CLAIM_WEBSITE_URL = "website";

  /**
   * Claim delivering the e-mail address of the user.
   */
  String CLAIM_EMAIL = "email";

  /**
   * Claim delivering the verification status of the e-mail address defined by
   * the {@link #CLAIM_EMAIL}.
   */
  String CLAIM_EMAIL_VERIFIED = "email_verified";

  /**
   * Claim delivering the gender of the user.
   */
  String CLAIM_GENDER = "gender";

  /**
   * Claim delivering the birthdate of the user.
   */
  String CLAIM_BIRTHDATE = "birthdate";

  /**
   * Claim delivering the time zone of the user.
   */
  String CLAIM_ZONE_INFO = "zoneinfo";

  /**
   * URI used to address application session state.
   */
  String SESSION_STATE = "session_state";

  // Backchannel logout token claims
  /**
   * Backchannel logout token claim field indicating the token's issuer.
   */
  String BCLO_TOKEN_ISSUER = ID_TOKEN_ISSUER;

  /**
   * Backchannel logout token claim field holding the subject (principal) identifier.
   * REQUIRED if {@link #BCLO_TOKEN_SESSION_ID} is not set
   */
  String BCLO_TOKEN_SUBJECT = ID_TOKEN_SUBJECT;

  /**
   * Backchannel logout token claim field identifying the intended audience
   * (session issuer).
   */
  String BCLO_TOKEN_AUDIENCE = ID_TOKEN_AUDIENCE;

  /**
   * Backchannel logout token claim field identifying the logout token related to
   * an authentication request.
   */
  String BCLO_TOKEN_JTI = "jti";

  /**
   * Backchannel logout token claim field holding a JSON object with requested
   * events.
   * Must contain an member with {@link #EVENT_BACKCHANNEL_LOGOUT}
   */
  String BCLO_TOKEN_EVENTS = "events";

  /**
   * Backchannel logout token claim field holding the identity session
   * identifyer. REQUIRED if {@link #BCLO_TOKEN_SUBJECT} is not set
   */
  String BCLO_TOKEN_SESSION_ID = "sid";

  /**
   * Identifier of requested backchannel logout events.
   */
  String EVENT_BACKCHANNEL_LOGOUT = "http://schemas.openid.net/event/backchannel-logout";

  // Metadata
  /**
   * Uri suffix to be appended to the base URI of the SSO service, creating the
   * well known URI for the OIDC configuration.
   */
  String URI_SUFFIX_CONFIG_DISCOVERY = "/.well-known/openid-configuration";

  /**
   * Default value of the authentication endpoint URI suffix.
   */
  String DEFAULT_URI_SUFFIX_AUTHENTICATION_REQUEST = "/authorize";

  /**
   * Default value of the token endpoint URI suffix.
   */
  String DEFAULT_URI_SUFFIX_TOKEN_REQUEST = "/token";

  /**
   * Default value of the userinfo endpoint URI suffix.
   */
  String DEFAULT_URI_SUFFIX_USERINFO_REQUEST = "/userinfo";

  // OpenID connect Provider Metadata
  /**
   * Identifier of the OpenID Connect provider's issuer.
   */
  String OP_META_ISSUER = "issuer";
  /**
   * Base uri where to autohtenticate users.
   */
  String OP_META_AUTHORIZATION_ENDPOINT = "authorization_endpoint";
  /**
   * URI of the token endpoint. May be only null for implicit flows.
   */
  String OP_META_TOKEN_ENDPOINT = "token_endpoint";
  /**
   * URI to the endpoint to retrieve user information, once logged in.
   */
  String OP_META_USERINFO_ENDPOINT = "userinfo_endpoint";
  /**
   * URI to register dynamic clients. May not be placed if it isn't exposed
   * by the OIDC service.
   */
  String OP_META_REGISTRATION_ENDPOINT = "registration_endpoint";
  /**
   * Key for retrieving the URI of a JSON Web Key Set document that delivers the
   * public keys related to the corresponding service's private keys.
   */
  String OP_META_JWKS_URI = "jwks_uri";
  /**
   * The scopes supported by the OIDC service.
   */
  String OP_META_SCOPES_SUPPORTED = "scopes_supported";
  /**
   * The response types supported by the OIDC service.
   */
  String OP_META_RESPONSE_TYPES_SUPPORTED = "response_types_supported";
  /**
   * The response modes supported by the server.
   */
  String OP_META_RESPONSE_MODES_SUPPORTED = "response_modes_supported";
  /**
   * The grant types supported by the OIDC service.
   */
  String OP_META_GRANT_TYPES_SUPPORTED = "grant_types_supported";
  /**
   * The supported Authentication Context Class References supported by the
   * OIDC service.
   */
  String OP_META_ACR_VALUES_SUPPORTED = "acr_values_supported";
  /**
   * The supported subject identifier types - "pairwise", "public" or both -
   * to be returned by the endpoints and to reference the subject within the
   * service.
   */
  String OP_META_SUBJECT_TYPES_SUPPORTED = "subject_types_supported";
  /**
   * List of the JWS signing algorithms the OIDC service supports for ID tokens.
   */
  String OP_META_ID_TOKEN_SIGNING_ALG_VALUES_SUPPORTED = "id_token_signing_alg_values_supported";
  /**
   * Metadata key for the JSON array of algorithms the provider supports for encrypting ID tokens.
   * Read it with OpenIdProviderMetadata.getStringsField, which yields null when the key is absent.
   */
  String OP_META_ID_TOKEN_ENCRYPTION_ALG_VALUES_SUPPORTED = "id_token_encryption_alg_values_supported";
  /**
   * Metadata key for the JSON array of content encryption values matching the algorithms of
   * OP_META_ID_TOKEN_ENCRYPTION_ALG_VALUES_SUPPORTED. The two keys describe one encryption setup
   * and are read together.
   */
  String OP_META_ID_TOKEN_ENCRYPTION_ENC_VALUES_SUPPORTED = "id_token_encryption_enc_values_supported";
  /**
   * Metadata key for the JSON array of claim types the provider can deliver. It is a list of
   * strings, so getStringsField applies.
   */
  String OP_META_CLAIM_TYPES_SUPPORTED = "claim_types_supported";
  /**
   * Metadata key read by OpenIdProviderMetadata.getClaimsSupported. It lists claim names such as
   * CLAIM_EMAIL or CLAIM_LOCALE that the provider may return.
   */
  String OP_META_CLAIMS_SUPPORTED = "claims_supported";
  /**
   * Boolean metadata key read by OpenIdProviderMetadata.getClaimsParameterSupported. It tells
   * whether the provider accepts the "claims" parameter (see TOKEN_REQ_PARAM_CLAIMS); without it,
   * requested claims may be ignored.
   */
  String OP_META_CLAIMS_PARAMETER_SUPPORTED = "claims_parameter_supported";
  /**
   * Boolean metadata key telling whether the provider accepts the "request" parameter carrying the
   * request as a single object. Read it with getBooleanField.
   */
  String OP_META_REQUEST_PARAMETER_SUPPORTED = "request_parameter_supported";
  /**
   * Metadata key for the URL of the provider's session check frame, used together with
   * SESSION_STATE to track whether the user's session at the provider is still current.
   */
  String OP_META_CHECK_SESSION_IFRAME = "check_session_iframe";
  /**
   * Metadata key read by OpenIdProviderMetadata.getEndSessionEndpoint. The field is optional, so a
   * provider without a logout endpoint simply omits it.
   */
  String OP_META_END_SESSION_ENDPOINT = "end_session_endpoint";

  /**
   * Property holding information related to frontchannel logout support capabilities.
   *
   * This propery is a boolean indicatinting wheter frontchannel logout is supported.
   */
  String OP_META_FRONTCHANNEL_LOGOUT_SUPPORTED = "frontchannel_logout_supported";

  /**
   * Property holding information related to frontchannel logout support capabilities.
   *
   * This propery is a boolean indicatinting wheter the <code>sid</code> parameter is supported
   * for frontchannel logout，identifying the user, whose frontchannel is to be removed.
   */
  String OP_META_FRONTCHANNEL_LOGOUT_SESSION_SUPPORTED = "frontchannel_logout_session_supported";

  /**
   * Property holding information related to backchannel logout support capabilities.
   *
   * This propery is a boolean indicatinting wheter backchannel logout is supported.
   */
  String OP_META_BACKCHANNEL_LOGOUT_SUPPORTED = "backchannel_logout_supported";

  /**
   * Property holding information related to backchannel logout support capabilities.
   *
   * This propery is a boolean indicatinting wheter the <code>sid</code> parameter is supported
   * for backchannel challenge logout tokens, identifying the user, whose backchannel is to be removed.
   */
  String OP_META_BACKCHANNEL_LOGOUT_SESSION_SUPPORTED = "backchannel_logout_session_supported";
}
