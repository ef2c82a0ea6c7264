package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * How the mapper statement tags print themselves.
 */
public class StringHashSet extends HashSet<String> {

    public StringHashSet() {
        super(List.of("XmlTag:select", "XmlTag:insert", "XmlTag:update", "XmlTag:delete"));
    }
}
