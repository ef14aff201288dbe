package org.calvero.oidc.token;

/**
 * Defines names and values for JOSE (Javascript Object Signing and Encryption)
 * related information that helps to process JWT (JSON Web Tokens).
 */
public interface JoseConstants {
    
    /**
     * Name of header parameter that defines the type of the JWS.
     */
    public static final String HEADER_PARAM_TYPE = "typ";

    /**
     * Name of header parameter that defines the algorithm used to sign the JWS.
     */
    public static final String HEADER_PARAM_ALGORITHM = "alg";

}
