// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi;

/** Visits an element and then, through its children, the whole tree below it. */
public abstract class PsiRecursiveElementVisitor extends PsiElementVisitor {
    @Override
    public void visitElement(PsiElement element) {
        element.acceptChildren(this);
    }
}
