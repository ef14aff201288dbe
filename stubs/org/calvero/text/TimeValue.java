// Small stand-in for the maker's org.calvero.text.TimeValue, which can't be had: a point or span of time in milliseconds.
package org.calvero.text;

import java.io.Serializable;

public class TimeValue implements Serializable {

  private static final long serialVersionUID = 1L;

  private final long milliseconds;

  public TimeValue(long milliseconds) {
    this.milliseconds = milliseconds;
  }

  public long asMilliseconds() {
    return milliseconds;
  }
}
