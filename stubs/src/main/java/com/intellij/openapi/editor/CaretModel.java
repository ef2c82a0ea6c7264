// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.editor;

public class CaretModel {
    private int offset;

    public CaretModel(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void moveToOffset(int offset) {
        this.offset = offset;
    }
}
