package org.calvero.oauth;

import org.calvero.text.json.JsonObject;
import org.calvero.text.json.JsonObjectAccessor;

/**
 * Converts from a JSON token introspection result to the associated
 * {@link TokenIntrospectionResult} Java object.
 */
public class TokenIntrospectionResultConverter {

  /**
   * Constructor.
   */
  public TokenIntrospectionResultConverter() {
  }

  /**
   * Converts the given <code>jsonObject</code> to a token introspection result
   * internally.
   *
   * @param jsonObject
   *            The JSON-Object that ought to be translated into an introspection
   *            result.
   * @return An introspection result object holding the data of the JSON object.
   * @throws ConversionException
   *             Thrown in case the given JSON object cannot be converted, e.g.
   *             because the required field is missing.
   */
  public TokenIntrospectionResult convertToInternal(JsonObject jsonObject) throws ConversionException {
    final JsonObjectAccessor jsonAccessor = new JsonObjectAccessor(jsonObject);
    final TokenIntrospectionResult result = new TokenIntrospectionResult();

    try {
      // Only "active" is required; if it is missing or not a boolean the whole conversion fails,
      // while the remaining fields may be absent from the JSON object.
      result.setActive(jsonAccessor.getRequiredBooleanValue(OAuth2Constants.TI_RESP_FIELD_ACTIVE));
      result.setClientId(jsonAccessor.getOptionalStringValue(OAuth2Constants.TI_RESP_FIELD_CLIENT_ID));
      result.setUsername(jsonAccessor.getOptionalStringValue(OAuth2Constants.TI_RESP_FIELD_USERNAME));
      result.setIssuer(jsonAccessor.getOptionalStringValue(OAuth2Constants.TI_RESP_FIELD_ISSUER));
      result.setSubject(jsonAccessor.getOptionalStringValue(OAuth2Constants.TI_RESP_FIELD_SUBJECT));
      result.setTokenType(jsonAccessor.getOptionalStringValue(OAuth2Constants.TI_RESP_FIELD_TOKEN_TYPE));
    } catch (final RuntimeException e) {
      // Any runtime failure from the accessor is rethrown as the checked ConversionException,
      // keeping the cause and adding its text to the message so callers handle one exception type.
      throw new ConversionException(
          "Unable to convert the given JSON object to a TokenIntrospectionResult: " + e, e);
    }

    return result;
  }
}
