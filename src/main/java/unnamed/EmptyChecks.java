/*
 * Null-tolerant emptiness and blankness tests for character sequences, lists, sets, maps,
 * collections and object arrays. Every isEmpty treats null the same as zero length or size, and
 * each isNot variant is the plain negation of its partner.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmptyChecks {

    public static boolean enabled = false;

    /**
     * A string of spaces is not empty here, though isBlank counts it as blank.
     */
    public static boolean isEmpty(final CharSequence object) {
        return object == null || object.length() == 0;
    }

    public static boolean isNotEmpty(final CharSequence object) {
        return !isEmpty(object);
    }

    /**
     * Blank means null, empty, or only characters that Character.isWhitespace accepts; for example
     * " \t" is blank and " a " is not, and the scan stops at the first non-whitespace character,
     * while a non-breaking space counts as non-blank.
     */
    public static boolean isBlank(final CharSequence object) {
        if (object != null && object.length() != 0) {
            boolean blank = true;
            for (int i = 0; i < object.length(); i++) {
                if (!Character.isWhitespace(object.charAt(i))) {
                    blank = false;
                    break;
                }
            }
            return blank;
        }
        return true;
    }

    public static boolean isNotBlank(final CharSequence object) {
        return !isBlank(object);
    }

    public static boolean isEmpty(final List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNotEmpty(final List list) {
        return !isEmpty(list);
    }

    public static boolean isEmpty(final Set object) {
        return object == null || object.size() == 0;
    }

    public static boolean isNotEmpty(final Set object) {
        return !isEmpty(object);
    }

    public static boolean isEmpty(final Map object) {
        return object == null || object.size() == 0;
    }

    public static boolean isNotEmpty(final Map object) {
        return !isEmpty(object);
    }

    /**
     * Overloads are picked at compile time by static type, so a List or Set goes to its own
     * overload and any other Collection comes here, all under the same null-or-size-zero rule.
     */
    public static boolean isEmpty(final Collection object) {
        return object == null || object.size() == 0;
    }

    public static boolean isNotEmpty(final Collection object) {
        return !isEmpty(object);
    }

    /**
     * Primitive arrays such as int[] don't fit this parameter.
     */
    public static boolean isEmpty(final Object[] object) {
        return object == null || object.length == 0;
    }

    public static boolean isNotEmpty(final Object[] object) {
        return !isEmpty(object);
    }

    public static boolean isNull(final Object object) {
        return object == null;
    }

    public static boolean isNotNull(final Object object) {
        return object != null;
    }

    /**
     * Blocks instantiation; all members are static.
     */
    private EmptyChecks() {}
}
