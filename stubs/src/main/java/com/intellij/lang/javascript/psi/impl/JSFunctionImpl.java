// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.psi.impl.PsiElementBase;

/** A function declaration; a null name is an anonymous function. */
public class JSFunctionImpl extends PsiElementBase implements JSFunction {
    private final String name;

    public JSFunctionImpl(String name, PsiElementBase... children) {
        super(children);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
