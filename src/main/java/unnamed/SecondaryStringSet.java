package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * The names of the mapper statement tags.
 */
public class SecondaryStringSet extends HashSet<String> {

    public SecondaryStringSet() {
        super(List.of("select", "insert", "update", "delete"));
    }
}
