/*
 * Drives the registered project configurable through one edit cycle. A fresh page shows all six
 * flags ticked, clearing two boxes marks it modified, apply stores the change in the project's
 * NavigationSettings, and a new page shows the stored flags.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.openapi.options.Configurable;

import host.Ide;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import org.junit.jupiter.api.Test;

class SettingsConfigurableTest {

    private static List<Boolean> ticks(JComponent page) {
        // Assumes every child of the page is a check box, in SettingsPanel's switch order.
        return Arrays.stream(page.getComponents()).map(box -> ((JCheckBox) box).isSelected()).toList();
    }

    @Test
    void clearedBoxesReachTheProjectsSettingsAndTheNextPage() throws Exception {
        Ide ide = new Ide();
        Configurable configurable = (Configurable) ide.instance("projectConfigurable");
        JComponent page = configurable.createComponent();
        assertEquals(List.of(true, true, true, true, true, true), ticks(page));
        assertFalse(configurable.isModified());

        // Index 1 is the mapper-statement switch and index 4 the JavaScript-string one, so
        // methodNavigationEnabled and jsNavigationEnabled become false.
        Component[] boxes = page.getComponents();
        ((JCheckBox) boxes[1]).setSelected(false);
        ((JCheckBox) boxes[4]).setSelected(false);
        assertTrue(configurable.isModified());
        configurable.apply();

        NavigationSettings.State state = NavigationSettings.getInstance(ide.project()).getState();
        assertEquals(List.of(true, false, true, true, false, true), List.of(state.isNavigationEnabled(),
                state.isMethodNavigationEnabled(), state.isXmlNavigationEnabled(), state.isAttributeNavigationEnabled(),
                state.isJsNavigationEnabled(), state.isEnabled()));
        // After apply, the boxes and the stored flags agree again.
        assertFalse(configurable.isModified());
        // A page created again shows the stored flags.
        assertEquals(List.of(true, false, true, true, false, true), ticks(configurable.createComponent()));
    }
}
