// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
}
