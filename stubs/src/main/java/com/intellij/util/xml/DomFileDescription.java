// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlFile;

/** What the extension point dom.fileMetaData wants: which XML files a DOM root element describes. */
public class DomFileDescription<T> {
    private final String rootTagName;

    public DomFileDescription(Class<T> rootElementClass, String rootTagName) {
        this.rootTagName = rootTagName;
    }

    /** True when the file's root tag has this description's name. */
    public boolean isMyFile(XmlFile file, Module module) {
        return file.getRootTag() != null && rootTagName.equals(file.getRootTag().getName());
    }
}
