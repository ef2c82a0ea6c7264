package unnamed;

import com.intellij.openapi.components.PersistentStateComponent;
import com.intellij.openapi.components.State;
import com.intellij.openapi.components.Storage;
import com.intellij.openapi.project.Project;

import org.jetbrains.annotations.NotNull;

/**
 * The project's settings: one switch a feature, all on by default.
 */
@State(name = "NavigationSettings", storages = @Storage("navigation.xml"))
public class NavigationSettings implements PersistentStateComponent<NavigationSettings.State> {

    private State state = new State();

    public static NavigationSettings getInstance(Project project) {
        return project.getService(NavigationSettings.class);
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void loadState(@NotNull State state) {
        this.state = state;
    }

    public static class State {
        private boolean navigationEnabled = true;
        private boolean methodNavigationEnabled = true;
        private boolean xmlNavigationEnabled = true;
        private boolean attributeNavigationEnabled = true;
        private boolean jsNavigationEnabled = true;
        private boolean enabled = true;

        /** JavaScript: from imports and calls to the functions they name. */
        public boolean isNavigationEnabled() {
            return navigationEnabled;
        }

        public void setNavigationEnabled(boolean navigationEnabled) {
            this.navigationEnabled = navigationEnabled;
        }

        /** Mapper XML: from a statement to its Java method. */
        public boolean isMethodNavigationEnabled() {
            return methodNavigationEnabled;
        }

        public void setMethodNavigationEnabled(boolean methodNavigationEnabled) {
            this.methodNavigationEnabled = methodNavigationEnabled;
        }

        /** XML and HTML: from a file path to its file. */
        public boolean isXmlNavigationEnabled() {
            return xmlNavigationEnabled;
        }

        public void setXmlNavigationEnabled(boolean xmlNavigationEnabled) {
            this.xmlNavigationEnabled = xmlNavigationEnabled;
        }

        /** HTML: from an event-handler attribute to its JavaScript function. */
        public boolean isAttributeNavigationEnabled() {
            return attributeNavigationEnabled;
        }

        public void setAttributeNavigationEnabled(boolean attributeNavigationEnabled) {
            this.attributeNavigationEnabled = attributeNavigationEnabled;
        }

        /** JavaScript strings: from a file path to its file. */
        public boolean isJsNavigationEnabled() {
            return jsNavigationEnabled;
        }

        public void setJsNavigationEnabled(boolean jsNavigationEnabled) {
            this.jsNavigationEnabled = jsNavigationEnabled;
        }

        /** Java interfaces: from a method to its mapper XML statement. */
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
