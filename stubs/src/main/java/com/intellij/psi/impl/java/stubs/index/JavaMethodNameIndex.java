// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.impl.java.stubs.index;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Collection;

public abstract class JavaMethodNameIndex {
    public static JavaMethodNameIndex getInstance() {
        throw new UnsupportedOperationException("JavaMethodNameIndex.getInstance");
    }

    public abstract Collection<PsiMethod> get(String methodName, Project project, GlobalSearchScope scope);
}
