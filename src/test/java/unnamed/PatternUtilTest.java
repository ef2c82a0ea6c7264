/*
 * Checks that PatternUtil's finders return the first match or group and null when nothing matches,
 * and that matchesFully requires the whole text and answers false for a null pattern or text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class PatternUtilTest {

    @Test
    void findsTheFirstMatchOrGroupAndNullWhenNothingMatches() {
        String call = "run(); app.save(1); app.load(2)";
        // run() has no dot, so the first match is app.save, not app.load.
        assertEquals("app.save", PatternUtil.findMatch(call, "(\\w+)\\.(\\w+)"));
        assertEquals("app", PatternUtil.findGroup1(call, "(\\w+)\\.(\\w+)"));
        assertEquals("save", PatternUtil.findGroup(call, "(\\w+)\\.(\\w+)", 2));
        assertNull(PatternUtil.findGroup1(call, "import (\\w+)"));
    }

    @Test
    void matchesOnlyTheWholeSequenceAndNeverNull() {
        Pattern pattern = Pattern.compile("\\w+\\.js");
        assertTrue(PatternUtil.matchesFully(pattern, "app.js"));
        // The pattern matches the prefix app.js, but the whole of app.json is required.
        assertFalse(PatternUtil.matchesFully(pattern, "app.json"));
        assertFalse(PatternUtil.matchesFully(pattern, null));
        assertFalse(PatternUtil.matchesFully(null, "app.js"));
    }
}
