/*
 * Walks a PSI tree recursively and adds to a caller-supplied set each JavaScript function whose
 * name equals the target name. A named function ends the descent into its subtree, so a function
 * nested inside a named function is never collected.
 */
package unnamed;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiRecursiveElementVisitor;

import java.util.Set;

/**
 * Inner visitor class for finding matching functions by name.
 */
final class MatchingFunctionVisitor extends PsiRecursiveElementVisitor {
	final String targetName;
	/**
	 * Caller-owned set, filled in place as the walk proceeds.
	 */
	final Set matches;

	MatchingFunctionVisitor(String targetName, Set matches) {
		super();
		this.targetName = targetName;
		this.matches = matches;
	}

	@Override
	public void visitElement(PsiElement element) {
		if (element instanceof JSFunction) {
			String name = ((JSFunction) element).getName();

			if (EmptyChecks.isNotBlank(name)) {
				// named functions are not descended into
				if (name.equals(this.targetName)) {
					this.matches.add(element);
				}
				// Returning here skips the recursive walk of this function's body, whether or not
				// it matched.
				return;
			}
			super.visitElement(element);
		}

		super.visitElement(element);
	}
}
