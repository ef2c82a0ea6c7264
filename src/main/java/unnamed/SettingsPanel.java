/*
 * Builds a settings page of check boxes and copies values between the boxes and the project's
 * NavigationSettings.State. Each Switch pairs one box with a getter and a setter for one flag.
 * createPanel ticks the boxes from the stored state, isModified compares the boxes with it, and
 * apply writes the boxes back. The boxes start cleared until createPanel ticks them, so before
 * that call isModified reports a change against the all-true defaults.
 */
package unnamed;

import com.intellij.openapi.project.Project;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The settings page: one check box a switch of the project's NavigationSettings.
 */
public class SettingsPanel {

    /**
     * One flag: its box, how to read the flag from a State, and how to write it.
     */
    private record Switch(JCheckBox box, Predicate<NavigationSettings.State> isOn,
                          BiConsumer<NavigationSettings.State, Boolean> setOn) {
        Switch(String label, Predicate<NavigationSettings.State> isOn, BiConsumer<NavigationSettings.State, Boolean> setOn) {
            this(new JCheckBox(label), isOn, setOn);
        }
    }

    private final Project project;
    /**
     * This order is the order of the boxes on the page, and SettingsConfigurableTest reaches the
     * boxes by index, so reordering changes which flag each index toggles.
     */
    private final List<Switch> switches = List.of(
            new Switch("JavaScript: imports and calls to their functions",
                    NavigationSettings.State::isNavigationEnabled, NavigationSettings.State::setNavigationEnabled),
            new Switch("Mapper XML: statements to their Java methods",
                    NavigationSettings.State::isMethodNavigationEnabled, NavigationSettings.State::setMethodNavigationEnabled),
            new Switch("XML and HTML: file paths to their files",
                    NavigationSettings.State::isXmlNavigationEnabled, NavigationSettings.State::setXmlNavigationEnabled),
            new Switch("HTML: event-handler attributes to their JavaScript functions",
                    NavigationSettings.State::isAttributeNavigationEnabled, NavigationSettings.State::setAttributeNavigationEnabled),
            new Switch("JavaScript strings: file paths to their files",
                    NavigationSettings.State::isJsNavigationEnabled, NavigationSettings.State::setJsNavigationEnabled),
            new Switch("Java interfaces: methods to their mapper XML statements",
                    NavigationSettings.State::isEnabled, NavigationSettings.State::setEnabled));

    public SettingsPanel(Project project) {
        this.project = project;
    }

    /**
     * Looked up on each call rather than kept, because loadState replaces the State object and a
     * kept reference would then point at the old one.
     */
    private NavigationSettings.State state() {
        return NavigationSettings.getInstance(project).getState();
    }

    public JComponent createPanel() {
        JPanel panel = new JPanel();
        // Stacks the boxes vertically in switch order.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        NavigationSettings.State state = state();
        for (Switch s : switches) {
            s.box().setSelected(s.isOn().test(state));
            panel.add(s.box());
        }
        return panel;
    }

    public boolean isModified() {
        NavigationSettings.State state = state();
        // True as soon as any box differs from its flag; for example, clearing the second box
        // while methodNavigationEnabled is true gives true.
        return switches.stream().anyMatch(s -> s.box().isSelected() != s.isOn().test(state));
    }

    public void apply() {
        NavigationSettings.State state = state();
        for (Switch s : switches) {
            // Writes every flag, changed or not, into the State object the service holds, so later
            // getState calls and isModified see the new values.
            s.setOn().accept(state, s.box().isSelected());
        }
    }
}
