// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi;

import com.intellij.psi.PsiElement;

public interface JSExpressionStatement extends PsiElement {
}
