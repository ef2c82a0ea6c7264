// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.search;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;

public abstract class GlobalSearchScope {
    /**
     * Every factory here throws; the platform returns a search scope.
     */
    public static GlobalSearchScope projectScope(Project project) {
        throw new UnsupportedOperationException("GlobalSearchScope.projectScope");
    }

    public static GlobalSearchScope moduleScope(Module module) {
        throw new UnsupportedOperationException("GlobalSearchScope.moduleScope");
    }

    public static GlobalSearchScope allScope(Project project) {
        throw new UnsupportedOperationException("GlobalSearchScope.allScope");
    }
}
