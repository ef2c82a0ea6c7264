// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.module;

import com.intellij.psi.PsiElement;

public class ModuleUtilCore {
    public static Module findModuleForPsiElement(PsiElement element) {
        throw new UnsupportedOperationException("ModuleUtilCore.findModuleForPsiElement");
    }
}
