// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

public interface DomFileElement<T extends DomElement> {
    T getRootElement();
}
