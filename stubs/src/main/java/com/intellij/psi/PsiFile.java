// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends NavigatablePsiElement {
    String getName();

    @Override
    PsiDirectory getParent();

    PsiDirectory getContainingDirectory();

    Language getLanguage();

    VirtualFile getVirtualFile();

    PsiElement findElementAt(int offset);
}
