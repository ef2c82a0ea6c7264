/*
 * Puts a project-bound SettingsPanel into the IDE settings dialog. createComponent builds a new
 * panel on each call and keeps it, and isModified and apply then delegate to that panel.
 */
package unnamed;

import com.intellij.openapi.options.Configurable;
import com.intellij.openapi.options.ConfigurationException;
import com.intellij.openapi.project.Project;

import javax.swing.JComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.Nullable;

/**
 * Settings configurable for the plugin.
 */
public class SettingsConfigurable implements Configurable {

	private final Project project;
	private SettingsPanel panel;

	public SettingsConfigurable(Project project) {
		this.project = project;
	}

	@Nls(capitalization = Nls.Capitalization.Title)
	@Override
	public String getDisplayName() {
		return "";
	}

	@Nullable
	@Override
	public JComponent createComponent() {
		panel = new SettingsPanel(project);
		return panel.createPanel();
	}

	@Override
	public boolean isModified() {
		// Reports no change until createComponent has built a panel.
		return panel != null && panel.isModified();
	}

	@Override
	public void apply() throws ConfigurationException {
		// Relies on createComponent having run first, because panel stays null until then.
		panel.apply();
	}
}
