// Small stand-in for the maker's org.calvero.text.json.JsonObjectAccessor, which can't be had: typed reads of a JsonObject's fields.
package org.calvero.text.json;

/**
 * A missing required field throws an IllegalArgumentException, a value of another type a
 * ClassCastException; both name the field.
 */
public class JsonObjectAccessor {

  private final JsonObject jsonObject;

  public JsonObjectAccessor(JsonObject jsonObject) {
    this.jsonObject = jsonObject;
  }

  public String getRequiredStringValue(String name) {
    return required(name, jsonObject.getString(name));
  }

  public boolean getRequiredBooleanValue(String name) {
    return required(name, jsonObject.getBoolean(name));
  }

  public Object getRequiredRawValue(String name) {
    return required(name, jsonObject.getValue(name));
  }

  public Object getOptionalRawValue(String name) {
    return jsonObject.getValue(name);
  }

  public String getOptionalStringValue(String name) {
    return jsonObject.getString(name);
  }

  public JsonArray getOptionalJsonArrayValue(String name) {
    return jsonObject.getJsonArray(name);
  }

  private <T> T required(String name, T value) {
    if (value == null) {
      throw new IllegalArgumentException("Required field missing: " + name);
    }
    return value;
  }
}
