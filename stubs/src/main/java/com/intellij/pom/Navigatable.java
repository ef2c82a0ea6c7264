// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.pom;

public interface Navigatable {
    void navigate(boolean requestFocus);

    boolean canNavigate();

    boolean canNavigateToSource();
}
