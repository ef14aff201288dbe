/*
 * Holds the claims of a JSON Web Token as plain fields, which JsonWebTokenConverter fills through
 * the setters and the two add methods. The converter stores times as epoch milliseconds (JWT
 * seconds times 1000), and isExpired compares the expiration time with the system clock in those
 * units. Audiences and authentication methods are kept as arrays that are replaced, not edited in
 * place, each time values are added.
 */
package org.calvero.oidc.token;

import org.calvero.text.StringUtil;

/**
 * Token with process relevant properties.
 */
public class JsonWebToken {

    private static final StringUtil SU = StringUtil.current();
    
    private String issuer;
    private String subject;
    /**
     * Starts as the shared empty array so addAudiences always has an array to append to, even
     * before any audience is set.
     */
    private String[] audiencesArray = StringUtil.EMPTY_STRING_ARRAY;
    private Long expirationTime;
    private Long issuedTime;
    private Long authenticaionTime;
    private String nonce;
    private String authenticationContext;
    /**
     * Starts empty for the same reason; the converter leaves it empty when the optional "amr"
     * field is absent.
     */
    private String[] authenticationMethodsArray = StringUtil.EMPTY_STRING_ARRAY;
    private String authorizedParty;

    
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

    
    public Long getExpirationTime() {
        return expirationTime;
    }

    
    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    
    public Long getIssuedTime() {
        return issuedTime;
    }

    
    public void setIssuedTime(Long issuedTime) {
        this.issuedTime = issuedTime;
    }

    
    public Long getAuthenticaionTime() {
        return authenticaionTime;
    }

    
    public void setAuthenticationTime(Long authenticaionTime) {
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
     * The expiration time must be set first, because auto-unboxing a null Long throws
     * NullPointerException. An expiration exactly equal to the current millisecond already counts
     * as expired; for example, an "exp" of 1000 seconds becomes 1000000 ms and is expired once
     * currentTimeMillis reaches 1000000.
     */
    public boolean isExpired() {
        if (System.currentTimeMillis() >= getExpirationTime()) {
            return true;
        }

        return false;
    }

    
    public String[] getAudiences() {
        return SU.copy(getAudiencesArray());
    }

    
    public String[] getAuthenticationMethods() {
        return SU.copy(getAuthenticationMethodsArray());
    }

    
    /**
     * Adds without duplicates.
     * 
     * @param audienceIds
     */
    public void addAudiences(String... audienceIds) {
        // Stores the array that appendIfNotThere returns in place of the old one, so the field
        // always refers to its result.
        setAudiencesArray(SU.appendIfNotThere(getAudiencesArray(), audienceIds));
    }

    
    /**
     * Adds without duplicates.
     * 
     * @param methods
     */
    public void addAuthenticationMethods(String... methods) {
        setAuthenticationMethodsArray(SU.appendIfNotThere(getAuthenticationMethodsArray(), methods));
    }
    

    
    @Override
    public String toString() {
        // Only issuer and subject appear here; the times, nonce and arrays are left out.
        return new StringBuilder("JsonWebToken(")
            .append("issuer: ").append(getIssuer())
            .append(" ; ")
            .append("subject: ").append(getSubject())
            .append(")")
            .toString();
    }


    
    /**
     * Getter for the audiencesArray.
     * 
     * @return String[]
     */
    protected String[] getAudiencesArray() {
        return audiencesArray;
    }


    
    /**
     * Setter for the <code>audiencesArray</code> property.
     * 
     * @param array
     */
    protected void setAudiencesArray(String[] array) {
        audiencesArray = array;
    }


    
    /**
     * Getter for the authenticationMethodsArray.
     * 
     * @return String[]
     */
    protected String[] getAuthenticationMethodsArray() {
        return authenticationMethodsArray;
    }


    
    /**
     * Setter for the <code>authenticationMethodsArray</code> property.
     * 
     * @param array
     */
    public void setAuthenticationMethodsArray(String[] array) {
        // Replaces the whole array, so values set this way skip the duplicate check that
        // addAuthenticationMethods applies.
        authenticationMethodsArray = array;
    }
    
    
}
