package unnamed;

import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.extensions.PluginId;

public class FeatureToggle {

    /** True unless the IDE reports this plug-in disabled. */
    public static boolean isEnabled() {
        return !PluginManagerCore.isDisabled(PluginId.getId(PluginConstants.pluginId));
    }
}
