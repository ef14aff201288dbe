/*
 * Tests that OpenIdProviderMetadata exposes the fields of a discovery document through typed
 * getters. One test builds it from a parsed JSON object and checks every getter against the
 * snake_case field it reads; the other starts empty and shows that the getters read the underlying
 * map at each call.
 */
package org.calvero.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.calvero.text.json.SimpleJsonParser;
import org.junit.jupiter.api.Test;

class OpenIdProviderMetadataTest {

  @Test
  void readsTheDiscoveryDocument() {
    // Each field of the document holds a distinct value, so a getter that read the wrong key would
    // fail its assertion.
    final OpenIdProviderMetadata metadata = new OpenIdProviderMetadata(new SimpleJsonParser().parseObject(
        "{\"issuer\":\"https://op\",\"authorization_endpoint\":\"https://op/authorize\","
            + "\"token_endpoint\":\"https://op/token\",\"userinfo_endpoint\":\"https://op/userinfo\","
            + "\"registration_endpoint\":\"https://op/register\",\"jwks_uri\":\"https://op/jwks\","
            + "\"end_session_endpoint\":\"https://op/logout\",\"grant_types_supported\":[\"authorization_code\"],"
            + "\"response_types_supported\":[\"code\"],\"scopes_supported\":[\"openid\",\"profile\"],"
            + "\"subject_types_supported\":[\"public\"],\"id_token_signing_alg_values_supported\":[\"RS256\"],"
            + "\"claims_supported\":[\"sub\",\"email\"],\"claims_parameter_supported\":true}"));

    assertEquals("https://op", metadata.getIssuer());
    assertEquals("https://op/authorize", metadata.getAuthorizationEndpoint());
    assertEquals("https://op/token", metadata.getTokenEndpoint());
    assertEquals("https://op/userinfo", metadata.getUserInfoEndpoint());
    assertEquals("https://op/register", metadata.getRegistrationEndpoint());
    assertEquals("https://op/jwks", metadata.getJsonWebKeySetURI());
    assertEquals("https://op/logout", metadata.getEndSessionEndpoint());
    // Array fields come back as lists equal to List.of with the same elements in the same order.
    assertEquals(List.of("authorization_code"), metadata.getGrantTypesSupported());
    assertEquals(List.of("code"), metadata.getResponseTypesSupported());
    assertEquals(List.of("openid", "profile"), metadata.getScopesSupported());
    assertEquals(List.of("public"), metadata.getSubjectTypesSupported());
    assertEquals(List.of("RS256"), metadata.getIdTokenSigningAlgorithmsSupported());
    assertEquals(List.of("sub", "email"), metadata.getClaimsSupported());
    assertEquals(Boolean.TRUE, metadata.getClaimsParameterSupported());
  }

  @Test
  void givesNullForAbsentFieldsUntilTheyAreAdded() {
    final OpenIdProviderMetadata metadata = new OpenIdProviderMetadata();

    // With no document, the string, list and boolean getters alike return null rather than
    // defaults.
    assertNull(metadata.getTokenEndpoint());
    assertNull(metadata.getScopesSupported());
    assertNull(metadata.getClaimsParameterSupported());

    // getMetadata hands out the map the getters read, so a put is visible to the next getter call
    // without rebuilding the object.
    metadata.getMetadata().put("token_endpoint", "https://op/token");
    assertEquals("https://op/token", metadata.getTokenEndpoint());
  }
}
