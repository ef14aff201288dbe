/*
 * Turns the decoded header and payload JSON of a JSON Web Token into an IdToken, acting as the
 * token factory hook of BaseJsonWebTokenConverter. iss, sub and aud are read as required values,
 * while nonce, acr, amr and azp are read as optional ones. A RuntimeException raised while reading
 * claims is rethrown as JwtConversionException with the original kept as cause. aud and amr go
 * through helper methods because they may hold arrays of strings.
 */
package org.calvero.oidc.token;

import org.calvero.jwt.BaseJsonWebTokenConverter;
import org.calvero.jwt.JwtConversionException;
import org.calvero.text.StringUtil;
import org.calvero.text.json.JsonArray;
import org.calvero.text.json.JsonObject;
import org.calvero.text.json.JsonObjectAccessor;

public class IdTokenConverter extends BaseJsonWebTokenConverter<IdToken> {

    private static final StringUtil SU = StringUtil.current();

    /**
     * Entry point called by the base converter; the token is built from the header and payload
     * only.
     */
    @Override
    protected IdToken createToken(JsonObject headerObject, JsonObject payloadObject, byte[] signature) throws JwtConversionException {

        return convertToIdTokenClaims(headerObject, payloadObject);
    }

    protected IdToken convertToIdTokenClaims(JsonObject headerObject, JsonObject payloadObject) throws JwtConversionException {

        // The header is attached first, so the token carries it even before any claim is read.
        IdToken idToken = new IdToken(headerObject);
        JsonObjectAccessor jsonAccessor = new JsonObjectAccessor(payloadObject);

        try {
            idToken.setIssuer(jsonAccessor.getRequiredStringValue("iss"));
            idToken.setSubject(jsonAccessor.getRequiredStringValue("sub"));
            addAudiences(jsonAccessor, idToken, "aud");
            idToken.setExpirationTime(getTimestamp(jsonAccessor, "exp", true));
            idToken.setIssuedTime(getTimestamp(jsonAccessor, "iat", true));
            idToken.setAuthenticationTime(getTimestamp(jsonAccessor, "auth_time", false));
            idToken.setNonce(jsonAccessor.getOptionalStringValue("nonce"));
            idToken.setAuthenticationContext(jsonAccessor.getOptionalStringValue("acr"));

            addAuthenticationMethods(jsonAccessor, idToken, "amr");

            idToken.setAuthorizedParty(jsonAccessor.getOptionalStringValue("azp"));
            return (idToken);

        } catch (RuntimeException e) {

            // Keeps the runtime failure as the cause and also puts its toString into the message.
            throw new JwtConversionException(e, "Unable to convert given JSON object to valid JsonWebToken. %s", e.toString());
        }
    }

    protected void addAudiences(JsonObjectAccessor jsonAccessor, IdToken idToken, String fieldName) throws JwtConversionException {

        // aud may be a single string or a JSON array of strings; any other JSON type is rejected
        // with its class name in the message.
        Object value = jsonAccessor.getRequiredRawValue(fieldName);
        if (!(value instanceof String) && !(value instanceof JsonArray)) {

            throw new JwtConversionException("The type of field <%s> must be String or array, but is %s", fieldName, value.getClass().getName());
        }

        // A plain string becomes a single audience entry.
        if (value instanceof String) {

            idToken.addAudiences((String) value);
        }

        if (value instanceof JsonArray) {

            String[] strings;
            try {
                // Any exception while turning the array into strings is rethrown as
                // JwtConversionException that names the field, keeping the original as cause.
                strings = SU.asStrings(((JsonArray) value).asList(String.class));
            } catch (Exception ex) {

                throw new JwtConversionException(ex, "Provided array of \"%s\" does not only contain strings!", fieldName);
            }

            idToken.addAudiences(strings);
        }
    }

    protected void addAuthenticationMethods(JsonObjectAccessor jsonAccessor, IdToken idToken, String fieldName) throws JwtConversionException {

        // amr is optional: when the lookup gives null, the token keeps its empty method list and
        // nothing is added.
        JsonArray jArray = jsonAccessor.getOptionalJsonArrayValue(fieldName);
        if (jArray == null) {
            return;
        }

        String[] strings;
        try {
            // Same string conversion as for aud; a failure is rethrown with the field name.
            strings = SU.asStrings(jArray.asList(String.class));
        } catch (Exception ex) {

            throw new JwtConversionException(ex, "Provided array of \"%s\" does not only contain strings!", fieldName);
        }

        idToken.addAuthenticationMethods(strings);
    }
}
