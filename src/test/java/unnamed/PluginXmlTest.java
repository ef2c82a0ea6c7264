/*
 * Loads every class that Ide registers without initializing it, and checks that the class extends
 * or implements what its extension point expects. It then checks which line-marker provider class
 * each language gets.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.codeInsight.daemon.LineMarkerProvider;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.options.Configurable;
import com.intellij.util.xml.DomFileDescription;

import host.Ide;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PluginXmlTest {

    /**
     * Points that are not listed fall back to Object, so their classes need only load.
     */
    private static final Map<String, Class<?>> WANTED = Map.of(
            "codeInsight.lineMarkerProvider", LineMarkerProvider.class,
            "projectConfigurable", Configurable.class,
            "dom.fileMetaData", DomFileDescription.class,
            "action", AnAction.class);

    @Test
    void everyRegisteredClassLoadsAndHasTheTypeItsExtensionPointWants() throws Exception {
        Map<String, String> providers = new HashMap<>();
        for (Ide.Registration registration : Ide.registrations()) {
            // false skips static initializers, so the type check runs no class code.
            Class<?> type = Class.forName(registration.className(), false, getClass().getClassLoader());
            Class<?> wanted = WANTED.getOrDefault(registration.point(), Object.class);
            assertTrue(wanted.isAssignableFrom(type), registration.className() + " is no " + wanted.getName());
            if (wanted == LineMarkerProvider.class) {
                // Keyed by language, so a later provider for the same language replaces the
                // earlier one in the map.
                providers.put(registration.attributes().get("language"), type.getSimpleName());
            }
        }
        // XML and HTML share one provider class.
        assertEquals(Map.of("JavaScript", "ImportLineMarkerProvider", "XML", "ReferenceNavigationMarkerProvider",
                "HTML", "ReferenceNavigationMarkerProvider", "JAVA", "JavaClassXmlLineMarkerProvider"), providers);
    }
}
