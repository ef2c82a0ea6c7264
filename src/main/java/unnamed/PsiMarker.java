package unnamed;

import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;

/**
 * DOM element of one mapper statement tag.
 */
public interface PsiMarker extends DomElement {

    @Attribute("id")
    GenericAttributeValue<String> getMarkerName();
}
