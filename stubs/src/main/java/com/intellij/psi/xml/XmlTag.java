// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.xml;

public interface XmlTag extends XmlElement {
    String getName();

    String getAttributeValue(String name);

    XmlTag[] getSubTags();

    String getSubTagText(String qualifiedName);
}
