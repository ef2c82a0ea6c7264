package unnamed;

import com.intellij.util.xml.DomFileDescription;

/**
 * Describes the mapper XML files: those whose root tag is mapper.
 */
public class FileMatcher extends DomFileDescription<XmlRootElement> {

    public FileMatcher() {
        super(XmlRootElement.class, "mapper");
    }
}
