// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.components;

/** A service whose state the IDE stores. */
public interface PersistentStateComponent<T> {
    T getState();

    void loadState(T state);
}
