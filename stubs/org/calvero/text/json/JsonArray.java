// Small stand-in for the maker's org.calvero.text.json.JsonArray, which can't be had: a JSON array as a list.
package org.calvero.text.json;

import java.util.ArrayList;
import java.util.List;

public class JsonArray extends ArrayList<Object> {

  private static final long serialVersionUID = 1L;

  /**
   * Returns the elements as a new list of the given type; throws a ClassCastException when one is
   * not of that type.
   */
  public <T> List<T> asList(Class<T> type) {
    final List<T> list = new ArrayList<>(size());
    for (Object element : this) {
      list.add(type.cast(element));
    }
    return list;
  }
}
