// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi;

import com.intellij.psi.NavigatablePsiElement;

public interface JSFunction extends NavigatablePsiElement {
    String getName();
}
