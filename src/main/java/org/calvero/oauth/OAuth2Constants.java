package org.calvero.oauth;

/**
 * Holds tokens relevant for the procession and formulation of OAuth2 protocol
 * messages.
 */
public interface OAuth2Constants {
  /**
   * Used query parameter to indicate the used grant type within a request.
   */
  String GRANT_TYPE = "grant_type";
  /**
   * Used query parameter to specify the ID of the client requesting processing
   * from the resource owner.
   */
  String CLIENT_ID = "client_id";
  /**
   * Used query parameter to specify the client's secret used for
   * authorization processing.
   */
  String CLIENT_SECRET = "client_secret";
  /**
   * Used token name to identify tokens allowing the authorized client to
   * execute commands on the resource owner's behalf.
   */
  String ACCESS_TOKEN = "access_token";
  /**
   * Used token name to identify tokens allowing the application to contact the
   * issuing authorizer in order to obtain a new access token. The refresh token
   * does not allow for any other operation, in comparison to access tokens.
   */
  String REFRESH_TOKEN = "refresh_token";
  /**
   * Used parameter name to provide a code enabling the resource owner to proof
   * his approval of command execution to the client.
   */
  String CODE = "code";
  
  /**
   * Used parameter name to limit command execution to the scope provided.
   */
  String SCOPE = "scope";
  /**
   * Used parameter name to return calling application state to the callback
   * URL.
   */
  String STATE = "state";

  /**
   * Used to transfer the current token type en clair.
   */
  String TOKEN_TYPE = "token_type";

  /**
   * Used to transfer the value of the requested response type en clair.
   */
  String RESPONSE_TYPE = "response_type";

  /**
   * Used to transfer the client's callback (redirect) URI en clair.
   */
  String REDIRECT_URI = "redirect_uri";

  /**
   * Indicates the parameter name to provide the token whose state shall be
   * validated to the token introspection endpoint.
   */
  String TI_REQ_PARAM_TOKEN = "token";

  /**
   * Indicates the parameter name to provide the type of the token whose state
   * shall be validated to the token introspection endpoint.
   */
  String TI_REQ_PARAM_TOKEN_TYPE_HINT = "token_type_hint";

  /**
   * Indicates the value meant to be used with the introspection endpoint
   * parameter {@link #TI_REQ_PARAM_TOKEN_TYPE_HINT} to indicate that the passed
   * token is an access token.
   */
  String TOKEN_TYPE_HINT_ACCESS_TOKEN = "access_token";

  /**
   * Indicates the value meant to be used with the introspection endpoint
   * parameter {@link #TI_REQ_PARAM_TOKEN_TYPE_HINT} to indicate that the passed
   * token is a refresh token.
   */
  String TOKEN_TYPE_HINT_REFRESH_TOKEN = "refresh_token";

  /**
   * Indicates the response field providing the state of an introspected token.
   */
  String TI_RESP_FIELD_ACTIVE = "active";

  /**
   * Response field providing the username in case available.
   */
  String TI_RESP_FIELD_USERNAME = "username";

  /**
   * Response field providing the client ID related to the introspected token.
   */
  String TI_RESP_FIELD_CLIENT_ID = "client_id";

  /**
   * Response field providing the scope of the introspected token.
   */
  String TI_RESP_FIELD_SCOPE = "scope";

  /**
   * Response field providing the type of the introspected token.
   */
  String TI_RESP_FIELD_TOKEN_TYPE = "token_type";

  /**
   * Response field providing the timestamp of the tokens expiration.
   */
  String TI_RESP_FIELD_EXPIRATION = "exp";

  /**
   * Response field providing the timestamp date of the token's issuing.
   */
  String TI_RESP_FIELD_ISSUED_AT = "iat";

  /**
   * Response field providing the timestamp the token may not be used before.
   */
  String TI_RESP_FIELD_NOT_BEFORE = "nbf";

  /**
   * Response field providing the subject of the token (typically the authenticated resource owner's id).
   */
  String TI_RESP_FIELD_SUBJECT = "sub";
  
  /**
   * Response field providing the audiences for which the token is meant to be used.
   */
  String TI_RESP_FIELD_AUDIENCE = "aud";

  /**
   * Response field providing the issuer of the token.
   */
  String TI_RESP_FIELD_ISSUER = "iss";

  /**
   * Field indicting the tokens ID.
   */
  String TI_RESP_FIELD_JTI = "jti";

  /**
   * Default value of the token introspection endpoint URI suffix.
   */
  String DEFAULT_URI_SUFFIX_TOKEN_INTROSPECTION_REQUEST = "/introspect";

}
