// Small stand-in for the maker's org.calvero.logging.Logger2Logger, which can't be had: a Logger2 over java.util.logging.
package org.calvero.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Info messages go out at INFO, debug messages at FINE.
 */
public class Logger2Logger implements Logger2 {

  private final Logger logger;

  public Logger2Logger(Logger logger) {
    this.logger = logger;
  }

  @Override
  public void infof(String format, Object... args) {
    infof((Throwable) null, format, args);
  }

  @Override
  public void infof(Throwable throwable, String format, Object... args) {
    if (logger.isLoggable(Level.INFO)) {
      logger.log(Level.INFO, String.format(format, args), throwable);
    }
  }

  @Override
  public void debugf(String format, Object... args) {
    if (isDebugEnabled()) {
      logger.log(Level.FINE, String.format(format, args));
    }
  }

  @Override
  public boolean isDebugEnabled() {
    return logger.isLoggable(Level.FINE);
  }
}
