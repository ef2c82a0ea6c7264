// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi;

public abstract class PsiElementVisitor {
    public void visitElement(PsiElement element) {
    }
}
