// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.impl.source;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.impl.PsiElementBase;

public class PsiJavaFileImpl extends PsiFileImpl {
    public PsiJavaFileImpl(Project project, String path, PsiElementBase... children) {
        super(project, path, new Language("JAVA"), children);
    }

    /**
     * Throws here; the platform returns the file's top-level classes.
     */
    public PsiClass[] getClasses() {
        throw new UnsupportedOperationException("PsiJavaFileImpl.getClasses");
    }

    public String getPackageName() {
        throw new UnsupportedOperationException("PsiJavaFileImpl.getPackageName");
    }
}
