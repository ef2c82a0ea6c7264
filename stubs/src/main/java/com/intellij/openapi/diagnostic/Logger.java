// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

/** Hands on to java.util.logging. */
public class Logger {
    private final java.util.logging.Logger logger;

    private Logger(String category) {
        this.logger = java.util.logging.Logger.getLogger(category);
    }

    public static Logger getInstance(Class<?> category) {
        return new Logger(category.getName());
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
