// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi;

public interface JSFunctionExpression extends JSFunction {
}
