package org.calvero.oidc.token;

/**
 * Thrown when a token response fails validation; the message is formatted with String.format.
 */
public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ValidationException(String format, Object... args) {

        super(String.format(format, args));
    }

    public ValidationException(Throwable cause, String format, Object... args) {

        super(String.format(format, args), cause);
    }
}
