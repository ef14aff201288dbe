/*
 * Command-line tool that reads the whole file named by the first argument as a token endpoint
 * response, has a default OpenIdConnectTokenHandler parse it, and prints each value of the
 * resulting TokenData and of its ID token. A null result means the handler refused the response,
 * so the tool says so and exits with status 1. Times arrive as TimeValue milliseconds and are
 * printed as Instants through time.
 */
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Arrays;

import org.calvero.oidc.token.IdToken;
import org.calvero.oidc.token.OpenIdConnectTokenHandler;
import org.calvero.oidc.token.TokenData;
import org.calvero.text.TimeValue;

/**
 * Reads a token endpoint response from the JSON file named on the command line and prints what
 * the library makes of it.
 */
public class ReadTokenResponse {

  public static void main(String[] args) throws Exception {
    final TokenData data = new OpenIdConnectTokenHandler().parseTokenResponse(Files.readString(Path.of(args[0])));
    if (data == null) {
      System.out.println("The token response was refused (the log says why).");
      System.exit(1);
    }
    System.out.println("token type:    " + data.getTokenType());
    System.out.println("access token:  " + data.getAccessToken());
    System.out.println("refresh token: " + data.getRefreshToken());
    System.out.println("scope:         " + data.getScope());
    System.out.println("state:         " + data.getState());
    System.out.println("expires at:    " + time(data.getExpiration()));

    final IdToken idToken = data.getIdToken();
    System.out.println(idToken + ", header alg " + idToken.getHeader().getAlgorithm());
    System.out.println("  aud:       " + Arrays.toString(idToken.getAudiences()));
    // The exp line is tagged when the token itself reports that it is expired.
    System.out.println("  exp:       " + time(idToken.getExpirationTime()) + (idToken.isExpired() ? " (expired)" : ""));
    System.out.println("  iat:       " + time(idToken.getIssuedTime()));
    System.out.println("  auth_time: " + time(idToken.getAuthenticaionTime()));
    System.out.println("  nonce:     " + idToken.getNonce());
    System.out.println("  acr:       " + idToken.getAuthenticationContext());
    System.out.println("  amr:       " + Arrays.toString(idToken.getAuthenticationMethods()));
    System.out.println("  azp:       " + idToken.getAuthorizedParty());
  }

  /**
   * Turns milliseconds since the epoch into an Instant; an absent time stays null, so a missing
   * auth_time prints as null instead of failing.
   */
  private static Instant time(TimeValue value) {
    return value == null ? null : Instant.ofEpochMilli(value.asMilliseconds());
  }
}
