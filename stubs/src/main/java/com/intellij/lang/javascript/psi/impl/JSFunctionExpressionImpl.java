// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.JSFunctionExpression;
import com.intellij.psi.impl.PsiElementBase;

/** A function expression, such as a callback; a null name is an anonymous one. */
public class JSFunctionExpressionImpl extends JSFunctionImpl implements JSFunctionExpression {
    public JSFunctionExpressionImpl(String name, PsiElementBase... children) {
        super(name, children);
    }
}
