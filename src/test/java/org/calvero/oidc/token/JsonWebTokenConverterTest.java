/*
 * Tests JsonWebTokenConverter, which turns an already parsed claims object into a JsonWebToken,
 * and checks that each ConversionException message names the offending claim. Unlike
 * IdTokenConverter, it takes a JsonObject, and its times are compared directly with millisecond
 * numbers.
 */
package org.calvero.oidc.token;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.calvero.oauth.ConversionException;
import org.calvero.text.json.SimpleJsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class JsonWebTokenConverterTest {

    @Test
    void convertsClaimsWithIntegerAndLongTimes() throws Exception {

        // exp 1700000000 fits in an int while iat 4102444800 exceeds 2147483647, and both must
        // reach milliseconds without overflow: 4102444800 × 1000 = 4102444800000.
        JsonWebToken jwt = new JsonWebTokenConverter().convertToInternal(new SimpleJsonParser().parseObject(
                "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":[\"c1\",\"c2\"],\"exp\":1700000000,"
                        + "\"iat\":4102444800,\"nonce\":\"n1\",\"acr\":\"loa2\",\"amr\":[\"pwd\"],\"azp\":\"c1\"}"));

        assertEquals("https://op", jwt.getIssuer());
        assertEquals("alice", jwt.getSubject());
        assertArrayEquals(new String[] { "c1", "c2" }, jwt.getAudiences());
        assertEquals(1700000000000L, jwt.getExpirationTime());
        assertEquals(4102444800000L, jwt.getIssuedTime());
        assertNull(jwt.getAuthenticaionTime());
        assertEquals("n1", jwt.getNonce());
        assertEquals("loa2", jwt.getAuthenticationContext());
        assertArrayEquals(new String[] { "pwd" }, jwt.getAuthenticationMethods());
        assertEquals("c1", jwt.getAuthorizedParty());
        // The test expects exp 1700000000 to lie in the past.
        assertTrue(jwt.isExpired());
    }

    /**
     * Each row pairs bad claims with the claim name the message must contain: iss missing or a
     * number; aud missing, holding a boolean, or a number; exp missing or the fraction 1.5; and
     * amr a string instead of an array.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "{\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1,\"iat\":1}                        | iss",
            "{\"iss\":5,\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1,\"iat\":1}              | iss",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"exp\":1,\"iat\":1}                | aud",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":[true],\"exp\":1,\"iat\":1} | aud",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":7,\"exp\":1,\"iat\":1}      | aud",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"iat\":1}           | exp",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1.5,\"iat\":1} | exp",
            "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":1,\"iat\":1,\"amr\":\"pwd\"} | amr" })
    void namesTheMissingOrMistypedField(String claims, String field) {

        ConversionException e = assertThrows(ConversionException.class,
                () -> new JsonWebTokenConverter().convertToInternal(new SimpleJsonParser().parseObject(claims)));
        // The message is also passed as the failure text, so a failing row shows what was actually
        // reported.
        assertTrue(e.getMessage().contains(field), e.getMessage());
    }
}
