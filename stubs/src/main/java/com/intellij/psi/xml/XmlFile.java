// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.xml;

import com.intellij.psi.PsiFile;

public interface XmlFile extends PsiFile {
    XmlTag getRootTag();
}
