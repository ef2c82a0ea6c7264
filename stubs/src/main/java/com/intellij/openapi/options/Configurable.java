// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.options;

import javax.swing.JComponent;

/** What the extension point projectConfigurable wants: a settings page. */
public interface Configurable {
    String getDisplayName();

    JComponent createComponent();

    boolean isModified();

    void apply() throws ConfigurationException;
}
