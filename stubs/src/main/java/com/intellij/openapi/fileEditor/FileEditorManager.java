// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.fileEditor;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

/** A project service: the project's open editor. */
public class FileEditorManager {
    private Editor selectedEditor;

    public static FileEditorManager getInstance(Project project) {
        return project.getService(FileEditorManager.class);
    }

    public Editor openTextEditor(PsiFile file, int offset) {
        selectedEditor = new Editor(file, offset);
        return selectedEditor;
    }

    public Editor getSelectedTextEditor() {
        return selectedEditor;
    }
}
