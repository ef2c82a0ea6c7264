/*
 * Tests that NavigationTarget.navigate opens the element's file in an editor with the caret at the
 * element. It also tests that navigate opens nothing when the element has nothing to navigate to
 * or is null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.lang.javascript.psi.impl.JSFunctionImpl;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.PsiElementBase;

import host.IdeProject;

import java.util.List;

import org.junit.jupiter.api.Test;

class NavigationTargetTest {

    private final Project project = new IdeProject(List.of());

    @Test
    void opensTheElementsFileAtTheElement() {
        JSFunctionImpl save = new JSFunctionImpl("save", new PsiElementBase("function save() {}"));
        // The preceding "var a;\n" is seven characters long, so save starts at offset 7, the caret
        // position checked below.
        new JSFileImpl(project, "app.js", new PsiElementBase("var a;\n"), save);

        new NavigationTarget(save, "save", "app.js").navigate(true);

        Editor editor = FileEditorManager.getInstance(project).getSelectedTextEditor();
        assertEquals("app.js", editor.getVirtualFile().getName());
        assertEquals(7, editor.getCaretModel().getOffset());
    }

    @Test
    void doesNothingWithoutANavigatableElement() {
        // A plain element with nothing to navigate to, unlike the JSFunctionImpl above.
        PsiElementBase token = new PsiElementBase("var");
        new JSFileImpl(project, "app.js", token);

        new NavigationTarget(token, "var", "app.js").navigate(true);
        new NavigationTarget(null, "none", "app.js").navigate(true);

        // Neither call opened an editor.
        assertNull(FileEditorManager.getInstance(project).getSelectedTextEditor());
    }
}
