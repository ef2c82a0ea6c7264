/*
 * Compiles one case-insensitive pattern at class load from an XOR-encoded character array, and
 * offers regex helpers: three return a group of the first match or null, and matchesDefault,
 * matchesWith and matchesFully form a chain that tests a whole sequence.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtil {

    public static final Pattern caseInsensitivePattern;

    static {
        // the pattern source is stored XOR-encoded
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Each character is XORed with a key chosen by its index mod 7, so the seven keys
            // repeat in order along the array.
            switch (i % 7) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 102;
                    break;
                case 3:
                    key = 81;
                    break;
                case 4:
                    key = 119;
                    break;
                case 5:
                    key = 39;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        caseInsensitivePattern = Pattern.compile(new String(chars).intern(), Pattern.CASE_INSENSITIVE);
    }

    /**
     * Compiles regex on every call and returns the first match found anywhere in contents, or null
     * when there is none.
     */
    public static String findMatch(String contents, String regex) {
        Matcher m = Pattern.compile(regex).matcher(contents);
        return m.find() ? m.group(0) : null;
    }

    /**
     * For example, contents "a=1" with regex "a=(\\d)" gives "1"; a regex without group 1 makes
     * Matcher.group throw IndexOutOfBoundsException.
     */
    public static String findGroup1(String contents, String regex) {
        Matcher m = Pattern.compile(regex).matcher(contents);
        return m.find() ? m.group(1) : null;
    }

    public static String findGroup(String contents, String regex, int groupIndex){
        Matcher m = Pattern.compile(regex).matcher(contents);
        return m.find() ? m.group(groupIndex) : null;
    }

    public static boolean matchesDefault(CharSequence sequence){
        return matchesWith(caseInsensitivePattern, sequence) ;
    }

    public static boolean matchesWith(Pattern pattern, CharSequence string ){
        return matchesFully(pattern, string);
    }

    /**
     * matches() requires the whole sequence to match, so pattern "ab" against "abc" gives false; a
     * null pattern or string gives false without throwing.
     */
    public static boolean matchesFully(Pattern pattern, CharSequence string ){
        return string != null && pattern != null && pattern.matcher(string).matches();
    }
}
