package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * The HTML event-handler attributes whose value names a JavaScript function.
 */
public class TertiaryStringSet extends HashSet<String> {

    public TertiaryStringSet() {
        super(List.of("onclick", "ondblclick", "onchange", "onsubmit", "onblur", "onfocus", "oninput", "onkeydown",
                "onkeyup", "onkeypress", "onmousedown", "onmouseup", "onmouseover", "onmouseout", "onload"));
    }
}
