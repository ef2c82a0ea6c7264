// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.List;

public abstract class DomService {
    public static DomService getInstance() {
        throw new UnsupportedOperationException("DomService.getInstance");
    }

    public abstract <T extends DomElement> List<DomFileElement<T>> getFileElements(Class<T> domClass, Project project,
            GlobalSearchScope scope);
}
