// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

import java.util.Map;

/** The context in which an action is performed: the data that the IDE hands to it. */
public class AnActionEvent {
    private final Map<DataKey<?>, Object> data;

    public AnActionEvent(Map<DataKey<?>, Object> data) {
        this.data = data;
    }

    public Project getProject() {
        return getData(CommonDataKeys.PROJECT);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(DataKey<T> key) {
        return (T) data.get(key);
    }
}
