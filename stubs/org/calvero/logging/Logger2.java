// Small stand-in for the maker's org.calvero.logging.Logger2, which can't be had: a logger taking String.format messages.
package org.calvero.logging;

public interface Logger2 {

  void infof(String format, Object... args);

  void infof(Throwable throwable, String format, Object... args);

  void debugf(String format, Object... args);

  boolean isDebugEnabled();
}
