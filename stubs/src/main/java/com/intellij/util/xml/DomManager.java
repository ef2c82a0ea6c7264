// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;

public abstract class DomManager {
    public static DomManager getDomManager(Project project) {
        throw new UnsupportedOperationException("DomManager.getDomManager");
    }

    public abstract <T extends DomElement> DomFileElement<T> getFileElement(XmlFile file, Class<T> domClass);
}
