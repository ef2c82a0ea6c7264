// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlElement extends PsiElement {
}
