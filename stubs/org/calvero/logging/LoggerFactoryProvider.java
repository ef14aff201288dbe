// Small stand-in for the maker's org.calvero.logging.LoggerFactoryProvider, which can't be had: holds the one LoggerFactory.
package org.calvero.logging;

public final class LoggerFactoryProvider {

  private static final LoggerFactory LOGGER_FACTORY = new LoggerFactory();

  private LoggerFactoryProvider() {
  }

  public static LoggerFactory getLoggerFactory() {
    return LOGGER_FACTORY;
  }
}
