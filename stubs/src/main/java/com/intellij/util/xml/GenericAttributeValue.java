// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.util.xml;

public interface GenericAttributeValue<T> extends DomElement {
}
