// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.navigation;

import com.intellij.pom.Navigatable;

public interface NavigationItem extends Navigatable {
    String getName();

    ItemPresentation getPresentation();
}
