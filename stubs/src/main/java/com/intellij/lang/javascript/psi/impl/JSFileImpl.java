// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.psi.impl.source.PsiFileImpl;

public class JSFileImpl extends PsiFileImpl {
    public JSFileImpl(Project project, String path, PsiElementBase... children) {
        super(project, path, new Language("JavaScript"), children);
    }
}
