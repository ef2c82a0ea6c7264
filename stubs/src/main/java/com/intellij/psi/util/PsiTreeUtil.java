// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;

public class PsiTreeUtil {
    public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> parentClass) {
        throw new UnsupportedOperationException("PsiTreeUtil.getParentOfType");
    }
}
