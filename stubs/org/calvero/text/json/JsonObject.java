// Small stand-in for the maker's org.calvero.text.json.JsonObject, which can't be had: a JSON object as a name-to-value map.
package org.calvero.text.json;

import java.util.LinkedHashMap;

public class JsonObject extends LinkedHashMap<String, Object> {

  private static final long serialVersionUID = 1L;

  public Object getValue(String name) {
    return get(name);
  }

  /**
   * Returns the value of the given field, or null when it is absent; throws a ClassCastException
   * naming the field when the value is not of the given type.
   */
  public <T> T getValueOfType(String name, Class<T> type) {
    final Object value = get(name);
    if (value != null && !type.isInstance(value)) {
      throw new ClassCastException("Value of \"" + name + "\" is a " + value.getClass().getName()
          + ", not a " + type.getName());
    }
    return type.cast(value);
  }

  public String getString(String name) {
    return getValueOfType(name, String.class);
  }

  public Integer getInteger(String name) {
    return getValueOfType(name, Integer.class);
  }

  public Boolean getBoolean(String name) {
    return getValueOfType(name, Boolean.class);
  }

  public JsonArray getJsonArray(String name) {
    return getValueOfType(name, JsonArray.class);
  }
}
