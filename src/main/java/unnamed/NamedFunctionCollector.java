/*
 * Walks a PSI tree recursively and adds to the caller's set each JavaScript function or function
 * expression whose name equals the target name. A node with a non-blank name ends the descent
 * there, so functions nested inside a named one are never examined, while unnamed ones are
 * descended into.
 */
package unnamed;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSFunctionExpression;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiRecursiveElementVisitor;

import java.util.Set;

final class NamedFunctionCollector extends PsiRecursiveElementVisitor {
    final String targetName;
    /**
     * The caller's set, filled in place; repeated matches collapse under the set's own equality.
     */
    final Set matches;

    NamedFunctionCollector(String name, Set candidates) {
        super();
        targetName = name;
        matches = candidates;
    }

    @Override
    public void visitElement(PsiElement element) {
        // A function with a non-blank name is checked against the target and not descended into
        if (element instanceof JSFunction) {
            String functionName = ((JSFunction) element).getName();
            if (EmptyChecks.isNotBlank(functionName)) {
                // Exact, case-sensitive comparison; a null target never matches, since equals on a
                // non-null name returns false.
                if (functionName.equals(this.targetName)) {
                    this.matches.add(element);
                }
                return;
            }
            super.visitElement(element);
        }

        // Elements that are not function expressions are simply descended into.
        if (!(element instanceof JSFunctionExpression)) {
            super.visitElement(element);
            return;
        }

        String expressionName = ((JSFunctionExpression) element).getName();
        if (EmptyChecks.isNotBlank(expressionName)) {
            if (expressionName.equals(this.targetName)) {
                this.matches.add(element);
            }
            return;
        }

        super.visitElement(element);
        super.visitElement(element);
    }
}
