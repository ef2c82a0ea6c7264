/*
 * Wraps a PSI element with an item name and a container name so it can be listed and opened as a
 * navigation item. The names are only stored and combined for display, and no presentation is
 * supplied. Navigation goes from navigate through findNavigatable to the element's navigation
 * element, and does nothing when that is null or not Navigatable.
 */
package unnamed;

import com.intellij.navigation.ItemPresentation;
import com.intellij.navigation.NavigationItem;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiElement;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

/**
 * Navigation item that wraps a PSI element together with its display names.
 */
public class NavigationTarget implements NavigationItem {

	private final PsiElement element;
	private final String itemName;
	private final String containerName;

	public NavigationTarget(PsiElement element, String itemName, String containerName) {
		this.element = element;
		this.itemName = itemName;
		this.containerName = containerName;
	}

	public String getItemName() {
		return itemName;
	}

	public String getContainerName() {
		return containerName;
	}

	@Nullable
	@Override
	public String getName() {
		// Container name first, then a space: container "utils.js" and item "init" give "utils.js
		// init"; a null part is concatenated as the text "null".
		return this.containerName + " " + this.itemName;
	}

	@Nullable
	@Override
	public ItemPresentation getPresentation() {
		return null;
	}

	@Override
	public void navigate(boolean requestFocus) {
		Optional<Navigatable> navigatable = findNavigatable();

		navigatable.ifPresent(nav -> nav.navigate(requestFocus));
	}

	private Optional<Navigatable> findNavigatable() {
		PsiElement element = getElement();
		if (element == null) {
			return Optional.empty();
		}
		// The navigation element may be the wrapped element itself or another element that stands
		// for it in source.
		element = getElement().getNavigationElement();
		if (element == null) {
			return Optional.empty();
		} else if (element instanceof Navigatable) {
			return Optional.of((Navigatable)element);
		}
		return Optional.empty();
	}

	public PsiElement getElement() {
		return element;
	}

	@Override
	public boolean canNavigate() {
		// Reports true even when navigate would find nothing to open.
		return true;
	}

	@Override
	public boolean canNavigateToSource() {
		return true;
	}
}
