/*
 * Tests OpenIdConnectTokenHandler.parseTokenResponse end to end: a valid response yields TokenData
 * with the decoded ID token, and each invalid one yields null plus a log message that starts with
 * a bracketed code. A handler on the org.calvero.oidc logger captures those messages during each
 * test, and ID tokens are built with compactJwt from IdTokenConverterTest.
 */
package org.calvero.oidc.token;

import static org.calvero.oidc.token.IdTokenConverterTest.compactJwt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class OpenIdConnectTokenHandlerTest {

    /**
     * Records of loggers named below org.calvero.oidc reach this logger through the logging
     * hierarchy, so one handler here captures them.
     */
    private static final Logger LOGGER = Logger.getLogger("org.calvero.oidc");

    private static final String CLAIMS = "{\"iss\":\"https://op\",\"sub\":\"alice\",\"aud\":\"c1\",\"exp\":4102444800,\"iat\":1700000000}";

    private final List<String> logged = new ArrayList<>();

    private final Handler handler = new Handler() {

        @Override
        public void publish(LogRecord record) {

            logged.add(record.getMessage());
        }

        @Override
        public void flush() {

        }

        @Override
        public void close() {

        }
    };

    @BeforeEach
    void listen() {

        LOGGER.addHandler(handler);
        // Turning off parent handlers keeps the expected log messages off the console; the
        // after-each step restores that and removes the handler so that later tests don't keep
        // feeding this instance's list.
        LOGGER.setUseParentHandlers(false);
    }

    @AfterEach
    void stopListening() {

        LOGGER.removeHandler(handler);
        LOGGER.setUseParentHandlers(true);
    }

    /**
     * expires_in is inserted without quotes so that a row can pass a JSON string for it;
     * refresh_token, scope and state are fixed at r1, openid and s1.
     */
    private static String response(String tokenType, String accessToken, String expiresIn, String idToken) {

        return (String.format("{\"token_type\":\"%s\",\"access_token\":\"%s\",\"expires_in\":%s,\"refresh_token\":\"r1\","
                + "\"scope\":\"openid\",\"state\":\"s1\",\"id_token\":\"%s\"}", tokenType, accessToken, expiresIn, idToken));
    }

    @Test
    void parsesATokenResponse() {

        long before = System.currentTimeMillis();
        TokenData data = new OpenIdConnectTokenHandler()
                .parseTokenResponse(response("Bearer", "a1", "3600", compactJwt(IdTokenConverterTest.HEADER, CLAIMS)));
        long after = System.currentTimeMillis();

        assertEquals("Bearer", data.getTokenType());
        assertEquals("a1", data.getAccessToken());
        assertEquals("r1", data.getRefreshToken());
        assertEquals("openid", data.getScope());
        assertEquals("s1", data.getState());
        long expiration = data.getExpiration().asMilliseconds();
        // The expiration is taken at parse time as now plus expires_in seconds, so 3600 must land
        // between before plus 3600000 ms and after plus 3600000 ms.
        assertTrue(expiration >= before + 3600000L && expiration <= after + 3600000L);
        assertEquals("alice", data.getIdToken().getSubject());
        assertEquals(4102444800000L, data.getIdToken().getExpirationTime().asMilliseconds());
    }

    /**
     * The first four rows break the response (token type MAC, empty access token, expires_in 0,
     * expires_in as a string) and expect PFOIDC0004; the last four break the ID token header (alg
     * none, typ missing, typ at+jwt, alg missing) and expect PFOIDC0002.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "MAC    | a1 | 3600     | {\"typ\":\"JWT\",\"alg\":\"RS256\"}  | PFOIDC0004",
            "Bearer | '' | 3600     | {\"typ\":\"JWT\",\"alg\":\"RS256\"}  | PFOIDC0004",
            "Bearer | a1 | 0        | {\"typ\":\"JWT\",\"alg\":\"RS256\"}  | PFOIDC0004",
            "Bearer | a1 | \"3600\" | {\"typ\":\"JWT\",\"alg\":\"RS256\"}  | PFOIDC0004",
            "Bearer | a1 | 3600     | {\"typ\":\"JWT\",\"alg\":\"none\"}   | PFOIDC0002",
            "Bearer | a1 | 3600     | {\"alg\":\"RS256\"}                  | PFOIDC0002",
            "Bearer | a1 | 3600     | {\"typ\":\"at+jwt\",\"alg\":\"RS256\"} | PFOIDC0002",
            "Bearer | a1 | 3600     | {\"typ\":\"JWT\"}                    | PFOIDC0002" })
    void refusesAnInvalidResponseAndLogsWhy(String tokenType, String accessToken, String expiresIn, String header, String code) {

        assertNull(new OpenIdConnectTokenHandler()
                .parseTokenResponse(response(tokenType, accessToken, expiresIn, compactJwt(header, CLAIMS))));
        assertTrue(logged.stream().anyMatch(message -> message.startsWith("[" + code + "]")), logged::toString);
    }

    @Test
    void refusesMalformedJsonAndAnIdTokenThatIsNoJwt() {

        OpenIdConnectTokenHandler tokenHandler = new OpenIdConnectTokenHandler();

        assertNull(tokenHandler.parseTokenResponse("{\"token_type\":"));
        // Truncated JSON must be logged with PFOIDC0001; the get(1) that follows relies on this
        // call having published exactly one record.
        assertTrue(logged.get(0).startsWith("[PFOIDC0001]"));
        // An id_token without dots cannot be split into three parts and is logged with PFOIDC0003.
        assertNull(tokenHandler.parseTokenResponse(response("Bearer", "a1", "3600", "no-jwt")));
        assertTrue(logged.get(1).startsWith("[PFOIDC0003]"));
    }

    @Test
    void acceptsAnUnsignedTokenWithoutTypeWhenNotRequired() {

        String response = response("Bearer", "a1", "3600", compactJwt("{\"alg\":\"none\"}", CLAIMS));

        // With both constructor flags false, a header with alg none and no typ, refused in the
        // rows above, is accepted.
        assertNotNull(new OpenIdConnectTokenHandler(false, false).parseTokenResponse(response));
    }
}
