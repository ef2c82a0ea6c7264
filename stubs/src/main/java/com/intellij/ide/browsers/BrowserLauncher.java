// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.ide.browsers;

/** Opens an address in the browser; the stand-in's browser is the console. */
public class BrowserLauncher {
    public static BrowserLauncher getInstance() {
        return new BrowserLauncher();
    }

    public void open(String url) {
        System.out.println("browser: " + url);
    }
}
