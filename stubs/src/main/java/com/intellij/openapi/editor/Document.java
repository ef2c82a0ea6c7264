// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.editor;

/** A file's text, in lines. */
public class Document {
    private final String text;

    public Document(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getLineNumber(int offset) {
        int line = 0;
        for (int i = 0; i < offset; i++) {
            if (text.charAt(i) == '\n') {
                line++;
            }
        }
        return line;
    }

    public int getLineStartOffset(int line) {
        int offset = 0;
        for (int i = 0; i < line; i++) {
            offset = text.indexOf('\n', offset) + 1;
        }
        return offset;
    }

    public int getLineEndOffset(int line) {
        int end = text.indexOf('\n', getLineStartOffset(line));
        return end < 0 ? text.length() : end;
    }
}
