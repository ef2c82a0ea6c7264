// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.search;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.Collection;

public class FileTypeIndex {
    public static Collection<VirtualFile> getFiles(FileType fileType, GlobalSearchScope scope) {
        throw new UnsupportedOperationException("FileTypeIndex.getFiles");
    }
}
