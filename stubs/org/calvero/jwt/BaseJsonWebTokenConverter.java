// Small stand-in for the maker's org.calvero.jwt.BaseJsonWebTokenConverter, which can't be had: splits and decodes a compact JWT.
package org.calvero.jwt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.calvero.text.TimeValue;
import org.calvero.text.json.JsonObject;
import org.calvero.text.json.JsonObjectAccessor;
import org.calvero.text.json.SimpleJsonParser;

/**
 * Decodes the header, the claims and the signature of a compact JSON Web Token and hands them to
 * {@link #createToken}. The signature is not verified.
 */
public abstract class BaseJsonWebTokenConverter<T> {

  private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

  public T convert(String token) throws JwtConversionException {
    if (token == null || token.isBlank()) {
      throw new JwtConversionException("No JSON Web Token given");
    }
    final String[] parts = token.split("\\.", -1);
    if (parts.length != 3) {
      throw new JwtConversionException("A JSON Web Token has 3 parts, not %d", parts.length);
    }
    final JsonObject header;
    final JsonObject claims;
    final byte[] signature;
    try {
      header = parseJsonObject(parts[0]);
      claims = parseJsonObject(parts[1]);
      signature = DECODER.decode(parts[2]);
    } catch (RuntimeException e) {
      throw new JwtConversionException(e, "Malformed JSON Web Token: %s", e.getMessage());
    }
    return createToken(header, claims, signature);
  }

  protected abstract T createToken(JsonObject header, JsonObject claims, byte[] signature)
      throws JwtConversionException;

  /**
   * Reads a time given in seconds since the epoch (an Integer or a Long) as milliseconds; null when
   * an optional one is absent. A missing required one, or a value of another type, throws.
   */
  protected TimeValue getTimestamp(JsonObjectAccessor accessor, String name, boolean required) {
    final Object value = required ? accessor.getRequiredRawValue(name) : accessor.getOptionalRawValue(name);
    if (value == null) {
      return null;
    }
    if (!(value instanceof Integer || value instanceof Long)) {
      throw new ClassCastException("Timestamp \"" + name + "\" must be an Integer or a Long, not a "
          + value.getClass().getName());
    }
    return new TimeValue(((Number) value).longValue() * 1000L);
  }

  private JsonObject parseJsonObject(String part) {
    return new SimpleJsonParser().parseObject(new String(DECODER.decode(part), StandardCharsets.UTF_8));
  }
}
