package unnamed;

import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.SubTagsList;

import java.util.List;

/**
 * DOM root element of a mapper XML file: the interface it maps and its statements.
 */
public interface XmlRootElement extends DomElement {

    @Attribute("namespace")
    GenericAttributeValue<String> getQualifiedClassName();

    @SubTagsList({"select", "insert", "update", "delete"})
    List<PsiMarker> getMarkers();
}
