package org.calvero.oidc.token;

import org.calvero.oauth.ConversionException;
import org.calvero.text.StringUtil;
import org.calvero.text.json.JsonArray;
import org.calvero.text.json.JsonObject;

/**
 * Converts a corresponding JSON object into a JSON Web Token.
 */
public class JsonWebTokenConverter {

    private static final StringUtil SU = StringUtil.current();
    

    /**
     * Converts the provided JSON object conforming to the JWT fields to an
     * internal {@link JsonWebToken} instance.
     * 
     * @param jsonObject conforming JSON object
     * @return JsonWebToken based on the provided object
     */
    public JsonWebToken convertToInternal(JsonObject jsonObject) throws ConversionException {
        // Fields are read in this order and the first required one that is missing or mistyped
        // throws, so the message names only that field. The required fields are iss, sub, aud, exp
        // and iat.
        JsonWebToken jwt = new JsonWebToken();
        jwt.setIssuer(getRequiredStringValue(jsonObject, "iss"));
        jwt.setSubject(getRequiredStringValue(jsonObject, "sub"));
        addAudiences(jsonObject, jwt, "aud");
        jwt.setExpirationTime(getTimestamp(jsonObject, "exp", true));
        jwt.setIssuedTime(getTimestamp(jsonObject, "iat", true));
        jwt.setAuthenticationTime(getTimestamp(jsonObject, "auth_time", false));
        jwt.setNonce(getOptionalStringValue(jsonObject, "nonce"));
        jwt.setAuthenticationContext(getOptionalStringValue(jsonObject, "acr"));
        addAuthenticationMethods(jsonObject, jwt, "amr");
        jwt.setAuthorizedParty(getOptionalStringValue(jsonObject, "azp"));
        return jwt;
    }

    
    /**
     * Adds the provided field (which can be a String or an array) as audience(s) to
     * the JWT.
     * 
     * @param jsonObject JSON object with provided mandatory JWT audience(s) field
     * @param jwt JWT to store audiences in
     * @param fieldName JWT field name for the audience(s)
     * @throws ConversionException given audience(s) type does not match expectations
     */
    protected void addAudiences(JsonObject jsonObject, JsonWebToken jwt, String fieldName) throws ConversionException {
        // Audience may be a single string or an array of strings; the field is required either
        // way.
        Object value = getRequiredValue(jsonObject, fieldName);
        if (!(value instanceof String) && !(value instanceof JsonArray)) {
            throw new ConversionException(new StringBuilder("The type of field <")
                .append(fieldName)
                .append("> must be String or array, but is ")
                .append(value.getClass().getName())
                .toString());
        }
        
        if (value instanceof String) {
            jwt.addAudiences((String) value);
        }
        
        if (value instanceof JsonArray) {
            String[] strings;
            try {
                // Any failure while reading the elements as strings is rethrown with a message
                // naming the field.
                strings = SU.asStrings(((JsonArray) value).asList(String.class));
            } catch (Exception ex) {
                throw new ConversionException(new StringBuilder("Provided array of \"")
                    .append(fieldName)
                    .append("\" does not only contain strings!")
                    .toString(), ex);
            }
            jwt.addAudiences(strings);
        }
    }


    /**
     * Adds the provided field (which is array of strings) to the JWT as
     * authentication methods. Optional field.
     * 
     * @param jsonObject JSON object with provided optional JWT authentication methods field
     * @param jwt JWT to store authentication methods in
     * @param fieldName JWT field name for the authentication methods
     * @throws ConversionException given authentication methods type does not match expectations
     */
    protected void addAuthenticationMethods(JsonObject jsonObject, JsonWebToken jwt, String fieldName) throws ConversionException {
        // An absent amr field leaves the token's methods as the empty array it starts with.
        JsonArray arrayValue = getOptionalTypedValue(jsonObject, fieldName, JsonArray.class);
        if (arrayValue == null) {
            return;
        }
            
        String[] strings;
        try {
            strings = SU.asStrings(arrayValue.asList(String.class));
        } catch (Exception ex) {
            throw new ConversionException(new StringBuilder("Provided array of \"")
                .append(fieldName)
                .append("\" does not only contain strings!")
                .toString(), ex);
        }
        jwt.addAuthenticationMethods(strings);
    }


    /**
     * Returns the String value of the given field and throws an exception if
     * it is missing or not a String. 
     * 
     * @param jsonObject JSON object to get the value from
     * @param name field name
     * @return String
     * @throws ConversionException provided value of wrong type
     */
    protected String getRequiredStringValue(JsonObject jsonObject, String name) throws ConversionException {
        String value = getRequiredTypedValue(jsonObject, name, String.class);
        if (value == null) {
            signalRequiredFieldMissing(name);
        }
        return value;
    }
    
    protected Long getRequiredLongValue(JsonObject jsonObject, String name) throws ConversionException {
        return getRequiredTypedValue(jsonObject, name, Long.class);
    }

    protected Integer getRequiredIntegerValue(JsonObject jsonObject, String name) throws ConversionException {
        return getRequiredTypedValue(jsonObject, name, Integer.class);
    }

    /**
     * Required and optional lookups share one path and differ only in whether a null result
     * throws.
     */
    protected <T> T getRequiredTypedValue(JsonObject jsonObject, String name, Class<T> type) throws ConversionException {
        return getTypedValueOf(jsonObject, name, type, true);
    }

    protected Object getRequiredValue(JsonObject jsonObject, String name) throws ConversionException {
        Object value = jsonObject.getValue(name);
        if (value == null) {
            signalRequiredFieldMissing(name);
        }
        return value;
    }

    protected String getOptionalStringValue(JsonObject jsonObject, String name) throws ConversionException {
        return getOptionalTypedValue(jsonObject, name, String.class);
    }
    
    
    protected Long getTimestamp(JsonObject jsonObject, String name, boolean isRequired) throws ConversionException {
        // Read untyped so that both Long and Integer values can be accepted below.
        Object object = jsonObject.get(name);
        if (object == null) {
            if (isRequired) {
                signalRequiredFieldMissing(name);
            }
            return null;
        }
        
        Long longValue;
        // An Integer, e.g. 1700000000 (below 2147483647), is widened; any other type, such as a
        // string or a decimal, is rejected.
        if (object instanceof Long) {
            longValue = (Long) object;
        } else
        if (object instanceof Integer) {
            longValue = Long.valueOf((Integer) object);
        } else {
            throw new ConversionException(new StringBuilder("The type of timestamp field <")
                .append(name)
                .append("> must be Long or Integer, but is ")
                .append(object.getClass().getName())
                .toString());
        }
        
        // JWT times are seconds since the epoch; e.g. exp 1700000000 becomes 1700000000000 ms, the
        // unit isExpired compares against.
        longValue *= 1000; // in JWT specified as seconds and convert to Java milliseconds specification
        
        return longValue;
    }

    protected Integer getOptionalIntegerValue(JsonObject jsonObject, String name) throws ConversionException {
        return getOptionalTypedValue(jsonObject, name, Integer.class);
    }
   
    protected Long getOptionalLongValue(JsonObject jsonObject, String name) throws ConversionException {
        return getOptionalTypedValue(jsonObject, name, Long.class);
    }
   
    protected <T> T getOptionalTypedValue(JsonObject jsonObject, String name, Class<T> type) throws ConversionException {
        return getTypedValueOf(jsonObject, name, type, false);
    }
    
    protected <T> T getTypedValueOf(JsonObject jsonObject, String name, Class<T> type, boolean isRequired) throws ConversionException {
        T value;
        try {
            // Any exception from the typed lookup becomes a ConversionException naming the field,
            // so callers handle a single exception type.
            value = jsonObject.getValueOfType(name, type);
        } catch (Exception ex) {
            throw new ConversionException(new StringBuilder("Type conversion problem for value of \"")
                .append(name)
                .append("\"")
                .toString(), ex);
        }
        // A missing optional field yields null instead of throwing.
        if (value == null && isRequired) {
            signalRequiredFieldMissing(name);
        }
        return value;
    }

    /**
     * Always throws; it is declared void, so callers still need their own return after calling it.
     */
    protected void signalRequiredFieldMissing(String fieldName) throws ConversionException {
        throw new ConversionException("Required field missing: " + fieldName);
    }

}
