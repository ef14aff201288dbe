/*
 * Holds the single component logger for the org.calvero.oidc package and the message codes that
 * log calls put in brackets at the start of their text. The logger is built once, during class
 * initialization, from the factory that LoggerFactoryProvider supplies.
 */
package org.calvero.oidc.internal;

import org.calvero.logging.Logger2Logger;
import org.calvero.logging.LoggerFactory;
import org.calvero.logging.LoggerFactoryProvider;

public abstract class LoggerProvider {

    private static final String COMPONENT_LOGGER_ID = "org.calvero.oidc";
    /**
     * COMPONENT_LOGGER_ID is a compile-time constant, so it is already set when this static
     * initializer runs, and every getComponentLogger call returns this one instance.
     */
    private static final Logger2Logger LOGGER = createComponentLogger();

    public static final String PFOIDC0001 = "PFOIDC0001"; // JSON parse error
    public static final String PFOIDC0002 = "PFOIDC0002"; // Invalid JWT header
    public static final String PFOIDC0003 = "PFOIDC0003"; // Invalid JWT encoding
    public static final String PFOIDC0004 = "PFOIDC0004"; // Token validation error
    public static final String PFOIDC0005 = "PFOIDC0005";

    /**
     * The private constructor on an abstract class keeps it from being instantiated or subclassed
     * outside this file; it is used only through its static members.
     */
    private LoggerProvider() {

        // NOP
    }

    public static Logger2Logger getComponentLogger() {

        return (LOGGER);
    }

    private static Logger2Logger createComponentLogger() {

        LoggerFactory loggerFactory = LoggerFactoryProvider.getLoggerFactory();
        return (new Logger2Logger(loggerFactory.getLogger(COMPONENT_LOGGER_ID)));
    }
}
