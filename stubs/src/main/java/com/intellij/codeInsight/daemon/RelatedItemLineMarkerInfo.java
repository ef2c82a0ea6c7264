// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.codeInsight.daemon;

import com.intellij.psi.PsiElement;

import java.util.Collection;

/** A gutter marker on an element that leads to its targets. */
public class RelatedItemLineMarkerInfo<T extends PsiElement> {
    private final T element;
    private final String tooltip;
    private final Collection<? extends PsiElement> targets;

    public RelatedItemLineMarkerInfo(T element, String tooltip, Collection<? extends PsiElement> targets) {
        this.element = element;
        this.tooltip = tooltip;
        this.targets = targets;
    }

    public T getElement() {
        return element;
    }

    public Collection<? extends PsiElement> getTargets() {
        return targets;
    }

    @Override
    public String toString() {
        return tooltip + " (" + targets.size() + " targets)";
    }
}
