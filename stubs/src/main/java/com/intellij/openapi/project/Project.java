// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.project;

public interface Project {
    /** The project's instance of a registered service, created on first use; null when none is registered. */
    <T> T getService(Class<T> serviceClass);
}
