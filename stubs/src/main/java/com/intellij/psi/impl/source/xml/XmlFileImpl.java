// Stand-in for the IntelliJ Platform (see README): only what the plug-in calls.
package com.intellij.psi.impl.source.xml;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.impl.PsiElementBase;
import com.intellij.psi.impl.source.PsiFileImpl;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;

/** An XML or HTML file. */
public class XmlFileImpl extends PsiFileImpl implements XmlFile {
    public XmlFileImpl(Project project, String path, Language language, PsiElementBase... children) {
        super(project, path, language, children);
    }

    @Override
    public XmlTag getRootTag() {
        throw new UnsupportedOperationException("XmlFile.getRootTag");
    }
}
