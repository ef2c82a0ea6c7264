// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public class FilenameIndex {
    public static PsiFile[] getFilesByName(Project project, String name, GlobalSearchScope scope) {
        throw new UnsupportedOperationException("FilenameIndex.getFilesByName");
    }
}
