/*
 * Tests that the introspection converter maps a parsed JSON object onto a TokenIntrospectionResult
 * and refuses answers it cannot map. Each test first builds the JsonObject with SimpleJsonParser,
 * so only the conversion step is under test.
 */
package org.calvero.oauth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.calvero.text.json.SimpleJsonParser;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TokenIntrospectionResultConverterTest {

  private final TokenIntrospectionResultConverter converter = new TokenIntrospectionResultConverter();

  @Test
  void convertsAnIntrospectionAnswer() throws Exception {
    final TokenIntrospectionResult result = converter.convertToInternal(new SimpleJsonParser().parseObject(
        "{\"active\":true,\"client_id\":\"c1\",\"username\":\"alice\",\"iss\":\"https://op\","
            + "\"sub\":\"u-1\",\"token_type\":\"Bearer\"}"));

    assertTrue(result.isActive());
    assertEquals("c1", result.getClientId());
    assertEquals("alice", result.getUsername());
    assertEquals("https://op", result.getIssuer());
    assertEquals("u-1", result.getSubject());
    assertEquals("Bearer", result.getTokenType());

    // An answer holding only active false still converts without error and leaves the other fields
    // null.
    final TokenIntrospectionResult inactive = converter.convertToInternal(new SimpleJsonParser().parseObject("{\"active\":false}"));
    assertFalse(inactive.isActive());
    assertNull(inactive.getClientId());
  }

  /**
   * Three bad answers, each of which must raise ConversionException: active missing, active given
   * as the string "true" instead of a boolean, and username given as the number 7.
   */
  @ParameterizedTest
  @ValueSource(strings = { "{\"client_id\":\"c1\"}", "{\"active\":\"true\"}", "{\"active\":true,\"username\":7}" })
  void refusesAnAnswerWithoutABooleanActiveOrWithAMistypedField(String json) {
    assertThrows(ConversionException.class, () -> converter.convertToInternal(new SimpleJsonParser().parseObject(json)));
  }
}
