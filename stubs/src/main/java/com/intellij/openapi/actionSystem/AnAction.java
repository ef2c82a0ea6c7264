// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.actionSystem;

/** What an action element of plugin.xml names. */
public abstract class AnAction {
    public abstract void actionPerformed(AnActionEvent event);
}
