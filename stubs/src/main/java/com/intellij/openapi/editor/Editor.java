// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.editor;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

/** A text editor on one file. */
public class Editor {
    private final VirtualFile file;
    private final Document document;
    private final CaretModel caretModel;
    private final SelectionModel selectionModel;

    public Editor(PsiFile file, int caretOffset) {
        this.file = file.getVirtualFile();
        this.document = new Document(file.getText());
        this.caretModel = new CaretModel(caretOffset);
        this.selectionModel = new SelectionModel(document);
    }

    public VirtualFile getVirtualFile() {
        return file;
    }

    public Document getDocument() {
        return document;
    }

    public CaretModel getCaretModel() {
        return caretModel;
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }
}
