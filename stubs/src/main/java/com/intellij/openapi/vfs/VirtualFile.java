// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.vfs;

import java.nio.file.Path;

/** A file on disk, named by its path. */
public class VirtualFile {
    private final String path;

    public VirtualFile(String path) {
        this.path = path;
    }

    public String getName() {
        return Path.of(path).getFileName().toString();
    }

    public String getPath() {
        return path;
    }
}
