// Small stand-in for the maker's org.calvero.logging.LoggerFactory, which can't be had: gives java.util.logging loggers.
package org.calvero.logging;

import java.util.logging.Logger;

public class LoggerFactory {

  public Logger getLogger(String name) {
    return Logger.getLogger(name);
  }
}
