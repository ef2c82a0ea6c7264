// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.options;

public class ConfigurationException extends Exception {
}
