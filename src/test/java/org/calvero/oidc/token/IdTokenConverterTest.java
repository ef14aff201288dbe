/*
 * Tests IdTokenConverter on compact JWTs built in place: decoding of the ID token claims, handling
 * of single or repeated audiences and of absent optional claims, and rejection of claims of the
 * wrong shape. compactJwt and HEADER are package-visible so that the token handler tests reuse
 * them.
 */
package org.calvero.oidc.token;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Base64;

import org.calvero.jwt.JwtConversionException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class IdTokenConverterTest {

    static final String HEADER = "{\"typ\":\"JWT\",\"alg\":\"RS256\"}";

    /**
     * Joins header, claims and a fixed signature with dots, each base64url-encoded without
     * padding. The signature is just the bytes of the word signature, so conversion must succeed
     * without any valid signature.
     */
    static String compactJwt(String header, String claims) {

        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return (encoder.encodeToString(header.getBytes(UTF_8)) + "." + encoder.encodeToString(claims.getBytes(UTF_8))
                + "." + encoder.encodeToString("signature".getBytes(UTF_8)));
    }

    @Test
    void convertsClaimsOfAnIdToken() throws Exception {

        IdToken idToken = new IdTokenConverter().convert(compactJwt(HEADER,
                "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":[\"c1\",\"c2\",\"c1\"],\"exp\":4102444800,"
                        + "\"iat\":1700000000,\"auth_time\":1699999990,\"nonce\":\"n1\",\"acr\":\"loa2\","
                        + "\"amr\":[\"pwd\",\"otp\"],\"azp\":\"c1\"}"));

        assertEquals("RS256", idToken.getHeader().getAlgorithm());
        assertEquals("https://op", idToken.getIssuer());
        assertEquals("alice", idToken.getSubject());
        // The audience ["c1","c2","c1"] becomes c1, c2: the order of first appearance is kept and
        // the second c1 is dropped.
        assertArrayEquals(new String[] { "c1", "c2" }, idToken.getAudiences());
        // Claim times are given in seconds and come back as milliseconds: 4102444800 × 1000 =
        // 4102444800000.
        assertEquals(4102444800000L, idToken.getExpirationTime().asMilliseconds());
        assertEquals(1700000000000L, idToken.getIssuedTime().asMilliseconds());
        assertEquals(1699999990000L, idToken.getAuthenticaionTime().asMilliseconds());
        assertEquals("n1", idToken.getNonce());
        assertEquals("loa2", idToken.getAuthenticationContext());
        assertArrayEquals(new String[] { "pwd", "otp" }, idToken.getAuthenticationMethods());
        assertEquals("c1", idToken.getAuthorizedParty());
        assertFalse(idToken.isExpired());
    }

    @Test
    void takesASingleAudienceAndTellsAPastExpiry() throws Exception {

        IdToken idToken = new IdTokenConverter().convert(compactJwt(HEADER,
                "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1000,\"iat\":900}"));

        // A lone string audience becomes a one-element array, and exp 1000, which is 1,000,000 ms
        // after the epoch, counts as expired.
        assertArrayEquals(new String[] { "c1" }, idToken.getAudiences());
        assertTrue(idToken.isExpired());
        // Absent optional claims differ: auth_time gives null while amr gives an empty array.
        assertNull(idToken.getAuthenticaionTime());
        assertEquals(0, idToken.getAuthenticationMethods().length);
    }

    /**
     * Each entry breaks one rule (no iss, a number inside aud, aud as a number, exp as a string, a
     * number inside amr, claims that are not JSON) and must surface as JwtConversionException.
     */
    @ParameterizedTest
    @ValueSource(strings = {
            "{\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1000,\"iat\":900}",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":[\"c1\",7],\"exp\":1000,\"iat\":900}",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":7,\"exp\":1000,\"iat\":900}",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":\"soon\",\"iat\":900}",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1000,\"iat\":900,\"amr\":[1]}",
            "not json" })
    void rejectsClaimsItCannotConvert(String claims) {

        assertThrows(JwtConversionException.class, () -> new IdTokenConverter().convert(compactJwt(HEADER, claims)));
    }
}
