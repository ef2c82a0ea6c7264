// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.impl.source;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.PsiElementBase;

/** The root of a file's PSI tree; the stand-in keeps no directories. */
public class PsiFileImpl extends PsiElementBase implements PsiFile {
    private final Project project;
    private final VirtualFile virtualFile;
    private final Language language;

    public PsiFileImpl(Project project, String path, Language language, PsiElementBase... children) {
        super(children);
        this.project = project;
        this.virtualFile = new VirtualFile(path);
        this.language = language;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public String getName() {
        return virtualFile.getName();
    }

    @Override
    public PsiDirectory getParent() {
        // Throws here, as getContainingDirectory does; the platform returns the file's directory,
        // or null.
        throw new UnsupportedOperationException("PsiFile.getParent");
    }

    @Override
    public PsiDirectory getContainingDirectory() {
        throw new UnsupportedOperationException("PsiFile.getContainingDirectory");
    }

    @Override
    public Language getLanguage() {
        return language;
    }

    @Override
    public VirtualFile getVirtualFile() {
        return virtualFile;
    }

    @Override
    public PsiElement findElementAt(int offset) {
        // Throws; the platform returns the leaf element at that offset, or null.
        throw new UnsupportedOperationException("PsiFile.findElementAt");
    }
}
