// Small stand-in for the maker's org.calvero.text.StringUtil, which can't be had: only the members this project calls.
package org.calvero.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class StringUtil {

  public static final String[] EMPTY_STRING_ARRAY = new String[0];

  private static final StringUtil CURRENT = new StringUtil();

  public static StringUtil current() {
    return CURRENT;
  }

  public String[] copy(String[] strings) {
    return strings.clone();
  }

  /**
   * Returns a new array holding the given strings followed by each of the values not yet among them.
   */
  public String[] appendIfNotThere(String[] strings, String... values) {
    final List<String> result = new ArrayList<>(Arrays.asList(strings));
    for (String value : values) {
      if (!result.contains(value)) {
        result.add(value);
      }
    }
    return result.toArray(EMPTY_STRING_ARRAY);
  }

  public String[] asStrings(Collection<String> strings) {
    return strings.toArray(EMPTY_STRING_ARRAY);
  }

  public boolean isNullOrBlank(String string) {
    return string == null || string.isBlank();
  }

  public boolean contains(String[] strings, String value) {
    return Arrays.asList(strings).contains(value);
  }
}
