// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.editor;

public class SelectionModel {
    private final Document document;
    private int start;
    private int end;

    public SelectionModel(Document document) {
        this.document = document;
    }

    public void setSelection(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** The selected text, or null when nothing is selected. */
    public String getSelectedText() {
        return start == end ? null : document.getText().substring(start, end);
    }
}
