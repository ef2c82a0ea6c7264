// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi;

import com.intellij.openapi.project.Project;

public interface PsiElement {
    Project getProject();

    PsiElement getParent();

    PsiElement getContext();

    PsiFile getContainingFile();

    String getText();

    int getTextLength();

    PsiElement getNavigationElement();

    void accept(PsiElementVisitor visitor);

    void acceptChildren(PsiElementVisitor visitor);
}
