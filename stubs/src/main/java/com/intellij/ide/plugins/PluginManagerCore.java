// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public class PluginManagerCore {
    public static boolean isDisabled(PluginId pluginId) {
        throw new UnsupportedOperationException("PluginManagerCore.isDisabled");
    }
}
