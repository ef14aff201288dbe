// Small stand-in for the maker's org.calvero.text.json.SimpleJsonParser, which can't be had: hands the parsing to org.json.
package org.calvero.text.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimpleJsonParser {

  /**
   * Parses the given text as a JSON object; malformed text throws org.json's JSONException.
   */
  public JsonObject parseObject(String text) {
    return toJsonObject(new JSONObject(text));
  }

  private JsonObject toJsonObject(JSONObject source) {
    final JsonObject object = new JsonObject();
    for (String name : source.keySet()) {
      object.put(name, toValue(source.get(name)));
    }
    return object;
  }

  private Object toValue(Object value) {
    if (value instanceof JSONObject) {
      return toJsonObject((JSONObject) value);
    }
    if (value instanceof JSONArray) {
      final JsonArray array = new JsonArray();
      for (Object element : (JSONArray) value) {
        array.add(toValue(element));
      }
      return array;
    }
    return JSONObject.NULL.equals(value) ? null : value;
  }
}
