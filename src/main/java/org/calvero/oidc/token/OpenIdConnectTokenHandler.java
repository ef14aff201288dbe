/*
 * Parses the JSON text of an OpenID Connect token endpoint response into TokenData holding the
 * access, refresh and ID tokens. parseTokenResponse runs its stages in order: parse the text,
 * check token_type, access_token and expires_in, then decode id_token with IdTokenConverter and
 * check its typ and alg header values. A stage that rejects the response logs an info message with
 * a PFOIDC code and makes parseTokenResponse return null. The two constructor flags decide whether
 * a missing typ header is accepted and whether an alg of none is accepted.
 */
package org.calvero.oidc.token;

import org.calvero.jwt.JwtConversionException;
import org.calvero.jwt.jws.JoseHeader;
import org.calvero.logging.Logger2;
import org.calvero.oidc.internal.LoggerProvider;
import org.calvero.text.StringUtil;
import org.calvero.text.TimeValue;
import org.calvero.text.json.JsonObject;
import org.calvero.text.json.SimpleJsonParser;

public class OpenIdConnectTokenHandler {

    private final static StringUtil SU = StringUtil.current();

    /**
     * Values accepted in the typ header of the ID token.
     */
    private final static String[] ALLOWED_TYPES = new String[] { "JWT", "JWS" };

    private final boolean requireSignature;
    private final boolean requireTokenType;

    /**
     * The default handler is the strictest: a signature and a typ header are both required.
     */
    public OpenIdConnectTokenHandler() {

        this(true, true);
    }

    public OpenIdConnectTokenHandler(boolean requireSignature, boolean requireTokenType) {

        this.requireSignature = requireSignature;
        this.requireTokenType = requireTokenType;
    }

    public TokenData parseTokenResponse(String jsonText) {

        JsonObject jsonObject = parseJSON(jsonText);
        // isValidTokenResponse also returns false for the null that parseJSON gives on a parse
        // failure, so no separate null check is needed here.
        if (!isValidTokenResponse(jsonObject)) {

            return (null);
        }

        IdToken idToken = extractIdToken(jsonObject);
        if (idToken == null) {

            return (null);
        }

        // expires_in is in seconds relative to now; multiplying by 1000L makes the arithmetic
        // long. For example, expires_in 3600 at a clock of 1,000,000 ms gives 4,600,000 ms.
        long expirationTimestamp = System.currentTimeMillis() + 1000L * jsonObject.getInteger("expires_in").intValue();

        TokenData data = new TokenData(new TimeValue(expirationTimestamp));

        // These values are read only after validation, so token_type has already matched Bearer,
        // ignoring case.
        data.setTokenType(jsonObject.getString("token_type"));
        data.setAccessToken(jsonObject.getString("access_token"));
        data.setRefreshToken(jsonObject.getString("refresh_token"));
        data.setScope(jsonObject.getString("scope"));
        data.setState(jsonObject.getString("state"));
        data.setIdToken(idToken);

        return (data);
    }

    protected JsonObject parseJSON(String jsonText) {

        JsonObject jsonObject;
        SimpleJsonParser parser = new SimpleJsonParser();

        try {
            jsonObject = parser.parseObject(jsonText);
        } catch (Exception ex) {

            // A parse failure is logged with its exception under PFOIDC0001, and null is returned.
            getLogger().infof(ex, "[%s] Failed to parse JSON!", LoggerProvider.PFOIDC0001);
            return (null);
        }

        // The guard skips the scope lookup and formatting when debug logging is off.
        if (getLogger().isDebugEnabled()) {

            getLogger().debugf("JsonObject, scope: %s", jsonObject.get("scope"));
        }

        return (jsonObject);
    }

    protected IdToken extractIdToken(JsonObject tokenObject) {

        IdTokenConverter converter = new IdTokenConverter();
        String idTokenStr = tokenObject.getString("id_token");

        IdToken idToken;
        try {
            // A decoding failure is logged under PFOIDC0003 together with the cause's text when a
            // cause exists, and null is returned.
            idToken = converter.convert(idTokenStr);
        } catch (JwtConversionException ex) {

            getLogger().infof(ex, "[%s] The JSON object is not a valid JSON Web Token (JWT). %s. %s", LoggerProvider.PFOIDC0003,
                    ex.getMessage(), ex.getCause() == null ? "" : ex.getCause().toString());
            return (null);
        }

        try {

            // The header checks need the decoded JoseHeader, so they run after conversion, typ
            // before alg; any exception from them is logged under PFOIDC0002, and null is
            // returned.
            validateIdTokenHeaderType(idToken.getHeader());
            validateIdTokenHeaderAlgorithm(idToken.getHeader());
        } catch (Exception e) {

            getLogger().infof(e, "[%s] Failed to interpret id_token as JSON Web Token (JWT).", LoggerProvider.PFOIDC0002);
            return (null);
        }

        return (idToken);
    }

    protected boolean isValidTokenResponse(JsonObject jsonObject) {

        if (jsonObject == null) {

            return (false);
        }

        // Checks run in this order and the first failure ends validation; only its message is
        // logged under PFOIDC0004, without a stack trace.
        try {
            validateTokenType(jsonObject);
            validateAccessToken(jsonObject);
            validateExpiresIn(jsonObject);

        } catch (Exception e) {

            getLogger().infof("[%s] Validation of token response failed: %s", LoggerProvider.PFOIDC0004, e.getMessage());
            return (false);
        }

        return (true);
    }

    protected void validateExpiresIn(JsonObject jsonObject) {

        Integer value;

        try {
            // Any exception from reading the value is wrapped in a ValidationException naming
            // expires_in.
            value = jsonObject.getInteger("expires_in");
        } catch (Exception ex) {

            throw new ValidationException(ex, "Value of %s must be a valid integer value.", "expires_in");
        }

        // Zero or negative lifetimes are rejected, so the expiration computed in
        // parseTokenResponse lies after the current time.
        if (value.intValue() <= 0) {

            throw new ValidationException("Token expired!");
        }
    }

    protected void validateTokenType(JsonObject jsonObject) {

        String value = jsonObject.getString("token_type");

        // The comparison ignores case, so bearer and BEARER pass, while a missing value fails
        // because equalsIgnoreCase returns false for null.
        if (!"Bearer".equalsIgnoreCase(value)) {

            throw new ValidationException("Value of '%s' must be %s", "token_type", "Bearer");
        }
    }

    protected void validateAccessToken(JsonObject jsonObject) {

        String value = jsonObject.getString("access_token");

        // A missing, empty or whitespace-only access token fails the response.
        if (SU.isNullOrBlank(value)) {

            throw new ValidationException("Value of '%s' is missing.", "access_token");
        }
    }

    protected void validateIdTokenHeaderType(JoseHeader joseHeader) {

        String value = joseHeader.getType();
        // A missing typ is accepted only when the handler was built with requireTokenType false.
        if (value == null) {

            if (requiresTokenType()) {

                throw new ValidationException("Required attribute '%s' missing in token header.", "typ");
            }

            return;
        }

        if (!SU.contains(ALLOWED_TYPES, value)) {

            throw new ValidationException("Value of header attribute '%s' not allowed: %s", "typ", value);
        }
    }

    protected void validateIdTokenHeaderAlgorithm(JoseHeader joseHeader) {

        String value = joseHeader.getAlgorithm();
        if (value == null) {

            throw new ValidationException("Required attribute '%s' not found in token header!", "alg");
        }

        // An alg of exactly none, compared case-sensitively, is rejected when signatures are
        // required.
        if ("none".equals(value)) {

            if (requiresSignature()) {

                throw new ValidationException("Token must be signed! Value of header attribute '%s' not allowed: %s", "alg", value);
            }

            return;
        }
    }

    /**
     * Protected accessors, so subclasses can override the policy that the constructor flags set.
     */
    protected boolean requiresSignature() {

        return (requireSignature);
    }

    protected boolean requiresTokenType() {

        return (requireTokenType);
    }

    /**
     * All logging in this class goes through the shared component logger; subclasses may supply
     * another.
     */
    protected Logger2 getLogger() {

        return (LoggerProvider.getComponentLogger());
    }
}
