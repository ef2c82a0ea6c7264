// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.fileTypes;

public abstract class FileTypeManager {
    public static FileTypeManager getInstance() {
        throw new UnsupportedOperationException("FileTypeManager.getInstance");
    }

    public abstract FileType getStdFileType(String fileTypeName);
}
