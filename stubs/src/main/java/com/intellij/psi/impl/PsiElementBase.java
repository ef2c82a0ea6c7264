// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.impl;

import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;

import java.util.List;

/**
 * A node of a PSI tree: a leaf holds its own text, any other node the text of its children. Navigating to a
 * node opens its file in an editor with the caret at the node.
 */
public class PsiElementBase implements PsiElement {
    private final String leafText;
    private final List<PsiElementBase> children;
    private PsiElementBase parent;

    public PsiElementBase(String text) {
        this.leafText = text;
        this.children = List.of();
    }

    public PsiElementBase(PsiElementBase... children) {
        this.leafText = null;
        this.children = List.of(children);
        for (PsiElementBase child : children) {
            child.parent = this;
        }
    }

    @Override
    public Project getProject() {
        return getContainingFile().getProject();
    }

    @Override
    public PsiElement getParent() {
        return parent;
    }

    @Override
    public PsiElement getContext() {
        return getParent();
    }

    @Override
    public PsiFile getContainingFile() {
        PsiElementBase element = this;
        while (!(element instanceof PsiFile)) {
            element = element.parent;
        }
        return (PsiFile) element;
    }

    @Override
    public String getText() {
        if (leafText != null) {
            return leafText;
        }
        StringBuilder text = new StringBuilder();
        for (PsiElementBase child : children) {
            text.append(child.getText());
        }
        return text.toString();
    }

    @Override
    public int getTextLength() {
        return getText().length();
    }

    /** The offset of this node's text in its file's text. */
    public int getTextOffset() {
        if (parent == null) {
            return 0;
        }
        int offset = parent.getTextOffset();
        for (PsiElementBase sibling : parent.children) {
            if (sibling == this) {
                break;
            }
            offset += sibling.getTextLength();
        }
        return offset;
    }

    @Override
    public PsiElement getNavigationElement() {
        return this;
    }

    @Override
    public void accept(PsiElementVisitor visitor) {
        visitor.visitElement(this);
    }

    @Override
    public void acceptChildren(PsiElementVisitor visitor) {
        for (PsiElementBase child : children) {
            child.accept(visitor);
        }
    }

    public void navigate(boolean requestFocus) {
        FileEditorManager.getInstance(getProject()).openTextEditor(getContainingFile(), getTextOffset());
    }

    public boolean canNavigate() {
        return true;
    }

    public boolean canNavigateToSource() {
        return true;
    }
}
