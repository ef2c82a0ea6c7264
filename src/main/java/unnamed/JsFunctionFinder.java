/*
 * Descends a PSI tree through PsiRecursiveElementVisitor and puts each reached JavaScript function
 * named exactly targetName into the caller-supplied set, which the caller reads after calling
 * accept on a root element.
 */
package unnamed;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiRecursiveElementVisitor;

import java.util.Set;

class JsFunctionFinder extends PsiRecursiveElementVisitor {

    final String targetName;
    final Set collected;
    final ImportLineMarkerProvider owner;

    JsFunctionFinder(ImportLineMarkerProvider owner, String targetName, Set collected) {
        this.owner = owner;
        this.targetName = targetName;
        this.collected = collected;
    }

    @Override
    public void visitElement(PsiElement element) {
        // Returning here skips super.visitElement and with it every child of this element, so a
        // set bypass flag cuts the walk short.
        if (ImportLineMarkerProvider.bypass) return;
        if (element instanceof JSFunction) {
            String name = ((JSFunction) element).getName();
            if (EmptyChecks.isNotBlank(name)) {
                // a named function is either collected or skipped, its body is not visited
                if (name.equals(targetName)) {
                    // Names are compared case-sensitively; a null targetName matches nothing.
                    collected.add(element);
                }
                return;
            }
            super.visitElement(element);
        }
        super.visitElement(element);
    }
}
