// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.codeInsight.daemon;

import com.intellij.psi.PsiElement;

import java.util.Collection;
import java.util.List;

/** What the extension point codeInsight.lineMarkerProvider wants: markers for the elements of a file. */
public interface LineMarkerProvider {
    void collectSlowLineMarkers(List<? extends PsiElement> elements, Collection<? super RelatedItemLineMarkerInfo<?>> result);
}
