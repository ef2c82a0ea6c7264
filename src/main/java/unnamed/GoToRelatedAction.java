package unnamed;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

/**
 * Goes from the caret to what it names: a mapper statement, a Java method, or a related file or function.
 */
public class GoToRelatedAction extends AnAction {

    @Override
    public void actionPerformed(@NotNull AnActionEvent event) {
        Editor editor = event.getData(CommonDataKeys.EDITOR);
        PsiFile file = event.getData(CommonDataKeys.PSI_FILE);
        if (event.getProject() == null || editor == null || file == null) {
            return;
        }
        if (!DomNavigationHelper.navigateFromJavaFile(file, editor) && !XmlTagNavigator.navigateFromXml(file, editor)) {
            RelatedFileNavigator.navigateToRelated(file, editor);
        }
    }
}
