// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

import com.intellij.psi.xml.XmlElement;

public interface DomElement {
    XmlElement getXmlElement();
}
