/*
 * Holds the values taken from a token endpoint response together with the decoded ID token. The
 * expiration is fixed when the object is built; every other field starts null and is filled
 * through its setter afterwards, so a getter returns null for any value that was never set.
 */
package org.calvero.oidc.token;

import org.calvero.text.TimeValue;

/**
 * The values of a token endpoint response, with the decoded ID token.
 */
public class TokenData {

    /**
     * An absolute time in milliseconds; the handler tests expect it to be about now plus
     * expires_in times 1000.
     */
    private final TimeValue expiration;

    private String tokenType;
    private String accessToken;
    private String refreshToken;
    private String scope;
    private String state;
    private IdToken idToken;

    public TokenData(TimeValue expiration) {

        this.expiration = expiration;
    }

    public TimeValue getExpiration() {

        return (expiration);
    }

    public String getTokenType() {

        return (tokenType);
    }

    public void setTokenType(String tokenType) {

        this.tokenType = tokenType;
    }

    public String getAccessToken() {

        return (accessToken);
    }

    public void setAccessToken(String accessToken) {

        this.accessToken = accessToken;
    }

    public String getRefreshToken() {

        return (refreshToken);
    }

    public void setRefreshToken(String refreshToken) {

        this.refreshToken = refreshToken;
    }

    public String getScope() {

        return (scope);
    }

    public void setScope(String scope) {

        this.scope = scope;
    }

    public String getState() {

        return (state);
    }

    public void setState(String state) {

        this.state = state;
    }

    public IdToken getIdToken() {

        return (idToken);
    }

    public void setIdToken(IdToken idToken) {

        this.idToken = idToken;
    }
}
