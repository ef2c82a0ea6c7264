package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.lang.javascript.psi.impl.JSFunctionExpressionImpl;
import com.intellij.lang.javascript.psi.impl.JSFunctionImpl;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;

import host.IdeProject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

/**
 * NamedFunctionCollector and MatchingFunctionVisitor, on one file:
 * <pre>
 * function save() { function save() {} }         // the outer one matches, its body is not searched
 * function load() { function save() {} }         // a named function's body is not searched
 * run(function () { function save() {} });       // an anonymous function's body is
 * run(function  () { function save() {} });      // a blank name is anonymous
 * var handler = function save() {};              // a named function expression matches
 * function Save() {}                             // names compare case-sensitively
 * </pre>
 */
class FunctionVisitorsTest {

    private final JSFunctionImpl outerSave = new JSFunctionImpl("save", new JSFunctionImpl("save"));
    private final JSFunctionImpl inAnonymous = new JSFunctionImpl("save");
    private final JSFunctionImpl inBlank = new JSFunctionImpl("save");
    private final JSFunctionExpressionImpl namedExpression = new JSFunctionExpressionImpl("save");

    private Set<PsiElement> collect(BiFunction<String, Set<PsiElement>, PsiElementVisitor> visitor) {
        JSFileImpl file = new JSFileImpl(new IdeProject(List.of()), "app.js",
                outerSave,
                new JSFunctionImpl("load", new JSFunctionImpl("save")),
                new JSFunctionImpl(null, inAnonymous),
                new JSFunctionExpressionImpl(" ", inBlank),
                namedExpression,
                new JSFunctionImpl("Save"));
        Set<PsiElement> matches = new HashSet<>();
        file.accept(visitor.apply("save", matches));
        return matches;
    }

    @Test
    void namedFunctionCollectorFindsFunctionsAndExpressionsOfTheName() {
        assertEquals(Set.of(outerSave, inAnonymous, inBlank, namedExpression), collect(NamedFunctionCollector::new));
    }

    @Test
    void matchingFunctionVisitorFindsFunctionsOfTheName() {
        assertEquals(Set.of(outerSave, inAnonymous, inBlank, namedExpression), collect(MatchingFunctionVisitor::new));
    }
}
