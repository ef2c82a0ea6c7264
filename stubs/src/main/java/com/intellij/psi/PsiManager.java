// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class PsiManager {
    public static PsiManager getInstance(Project project) {
        throw new UnsupportedOperationException("PsiManager.getInstance");
    }

    public abstract PsiFile findFile(VirtualFile file);
}
