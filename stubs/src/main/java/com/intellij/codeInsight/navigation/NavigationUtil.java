// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.codeInsight.navigation;

import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.psi.PsiElement;

/** A pop-up that lets the user choose one element; the stand-in shows it on the console. */
public class NavigationUtil {
    public static JBPopup getPsiElementPopup(PsiElement[] elements, String title) {
        return () -> System.out.println("pop-up: " + title + " (" + elements.length + " choices)");
    }
}
