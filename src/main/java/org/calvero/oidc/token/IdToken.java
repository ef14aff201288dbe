/*
 * Holds the claims of an OpenID Connect ID token together with its JOSE header, as a mutable
 * serializable bean that IdTokenConverter fills claim by claim. Scalar claims are plain get/set
 * pairs. The audience and authentication method lists start as empty arrays and grow through the
 * add methods, which rebuild the stored array with appendIfNotThere. The public getters return
 * what SU.copy gives for the stored array. isExpired compares the stored expiration time with the
 * current clock.
 */
package org.calvero.oidc.token;

import java.io.Serializable;

import org.calvero.jwt.jws.JoseHeader;
import org.calvero.text.StringUtil;
import org.calvero.text.TimeValue;
import org.calvero.text.json.JsonObject;

public class IdToken implements Serializable {

    private static final long serialVersionUID = -6335454121041406466L;

    private static final StringUtil SU = StringUtil.current();

    private JoseHeader header;

    private String issuer;
    private String subject;
    /**
     * Starts as StringUtil.EMPTY_STRING_ARRAY instead of null, so the first addAudiences call has
     * an array to append to.
     */
    private String[] audiencesArray = StringUtil.EMPTY_STRING_ARRAY;
    private TimeValue expirationTime;
    private TimeValue issuedTime;
    private TimeValue authenticaionTime;
    private String nonce;
    private String authenticationContext;
    private String[] authenticationMethodsArray = StringUtil.EMPTY_STRING_ARRAY;
    private String authorizedParty;

    public IdToken() {

        // NOP
    }

    /**
     * Wraps the raw header JSON in a JoseHeader; the converter uses this constructor so that typ
     * and alg can later be read from getHeader.
     */
    public IdToken(JsonObject header) {

        setHeader(new JoseHeader(header));
    }

    public JoseHeader getHeader() {

        return header;
    }

    public void setHeader(JoseHeader header) {

        this.header = header;
    }

    public String getIssuer() {

        return issuer;
    }

    public void setIssuer(String issuer) {

        this.issuer = issuer;
    }

    public String getSubject() {

        return subject;
    }

    public void setSubject(String subject) {

        this.subject = subject;
    }

    public TimeValue getExpirationTime() {

        return expirationTime;
    }

    public void setExpirationTime(TimeValue expirationTime) {

        this.expirationTime = expirationTime;
    }

    public TimeValue getIssuedTime() {

        return issuedTime;
    }

    public void setIssuedTime(TimeValue issuedTime) {

        this.issuedTime = issuedTime;
    }

    public TimeValue getAuthenticaionTime() {

        return authenticaionTime;
    }

    public void setAuthenticationTime(TimeValue authenticaionTime) {

        this.authenticaionTime = authenticaionTime;
    }

    public String getNonce() {

        return nonce;
    }

    public void setNonce(String nonce) {

        this.nonce = nonce;
    }

    public String getAuthenticationContext() {

        return authenticationContext;
    }

    public void setAuthenticationContext(String authenticationContext) {

        this.authenticationContext = authenticationContext;
    }

    public String getAuthorizedParty() {

        return authorizedParty;
    }

    public void setAuthorizedParty(String authorizedParty) {

        this.authorizedParty = authorizedParty;
    }

    /**
     * True once the current time reaches the expiration, so the token already counts as expired at
     * its exact exp instant: with exp at 5000 ms, a clock at 5000 gives true and at 4999 gives
     * false. An expiration time must have been set first.
     */
    public boolean isExpired() {

        return (System.currentTimeMillis() >= getExpirationTime().asMilliseconds());
    }

    /**
     * Returns SU.copy of the array, not the field itself; subclasses reach the stored array
     * through getAudiencesArray.
     */
    public String[] getAudiences() {

        return (SU.copy(getAudiencesArray()));
    }

    public String[] getAuthenticationMethods() {

        return (SU.copy(getAuthenticationMethodsArray()));
    }

    /**
     * Varargs lets the converter pass either one audience string or a whole array; the stored
     * array is replaced by the result of appendIfNotThere.
     */
    public void addAudiences(String... audienceIds) {

        setAudiencesArray(SU.appendIfNotThere(getAudiencesArray(), audienceIds));
    }

    public void addAuthenticationMethods(String... methods) {

        setAuthenticationMethodsArray(SU.appendIfNotThere(getAuthenticationMethodsArray(), methods));
    }

    @Override
    public String toString() {

        return ("IdToken(issuer: " + getIssuer() + " ; subject: " + getSubject() + ")");
    }

    /**
     * Protected accessors for the raw arrays that back the add and get methods.
     */
    protected String[] getAudiencesArray() {

        return audiencesArray;
    }

    protected void setAudiencesArray(String[] array) {

        audiencesArray = array;
    }

    protected String[] getAuthenticationMethodsArray() {

        return authenticationMethodsArray;
    }

    /**
     * Stores the given reference directly, replacing any methods added before.
     */
    public void setAuthenticationMethodsArray(String[] array) {

        authenticationMethodsArray = array;
    }
}
