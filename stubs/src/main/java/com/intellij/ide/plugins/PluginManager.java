// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public class PluginManager {
    public static PluginId getPluginByClassName(String className) {
        throw new UnsupportedOperationException("PluginManager.getPluginByClassName");
    }
}
