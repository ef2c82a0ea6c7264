// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.lang;

public class Language {
    private final String id;

    public Language(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
