// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.codeInsight.navigation;

import com.intellij.codeInsight.daemon.RelatedItemLineMarkerInfo;
import com.intellij.psi.PsiElement;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

public class NavigationGutterIconBuilder<T extends PsiElement> {
    private Collection<? extends T> targets = List.of();
    private String tooltip;

    /**
     * This stub ignores the icon, unlike the platform, whose builder keeps it for the gutter
     * marker it creates.
     */
    public static NavigationGutterIconBuilder<PsiElement> create(Icon icon) {
        return new NavigationGutterIconBuilder<>();
    }

    @SafeVarargs
    public final NavigationGutterIconBuilder<T> setTargets(T... targets) {
        return setTargets(Arrays.asList(targets));
    }

    public NavigationGutterIconBuilder<T> setTargets(Collection<? extends T> targets) {
        this.targets = targets;
        return this;
    }

    public NavigationGutterIconBuilder<T> setTooltipText(String tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public RelatedItemLineMarkerInfo<PsiElement> createLineMarkerInfo(PsiElement element) {
        return new RelatedItemLineMarkerInfo<>(element, tooltip, targets);
    }
}
