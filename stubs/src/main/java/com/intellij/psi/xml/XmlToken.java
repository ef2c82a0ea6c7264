// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.xml;

public interface XmlToken extends XmlElement {
}
