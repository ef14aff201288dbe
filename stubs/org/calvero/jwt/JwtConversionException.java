// Small stand-in for the maker's org.calvero.jwt.JwtConversionException, which can't be had.
package org.calvero.jwt;

/**
 * Thrown when a JSON Web Token can't be converted; the message is formatted with String.format.
 */
public class JwtConversionException extends Exception {

  private static final long serialVersionUID = 1L;

  public JwtConversionException(String format, Object... args) {
    super(String.format(format, args));
  }

  public JwtConversionException(Throwable cause, String format, Object... args) {
    super(String.format(format, args), cause);
  }
}
