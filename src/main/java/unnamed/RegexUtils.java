package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static String findGroupText(String regex, CharSequence text) {
        return findTextGroup(regex, text, 1);
    }

    public static String findMatchText(String regex, CharSequence text) {
        return findTextGroup(regex, text, 0);
    }

    public static String findTextGroup(String regex, CharSequence text, int groupIndex) {
        if (skipFlag) return null;

        if (text == null || regex == null) return null;

        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        return findGroupIndex(pattern, text, groupIndex);
    }

    public static String findMatch(Pattern pattern, CharSequence targetString) {
        return findGroupIndex(pattern, targetString, 0);
    }

    public static String findGroup(Pattern pattern, CharSequence targetString) {
        return findGroupIndex(pattern, targetString, 1);
    }

    public static String findGroupIndex(Pattern pattern, CharSequence targetString, int groupIndex) {
        if (skipFlag) return null;

        if (targetString == null || pattern == null) return null;

        Matcher matcher = pattern.matcher(targetString);

        return !matcher.find() ? null : matcher.group(groupIndex);
    }

    public static List<String> findAllGroups(Pattern pattern, CharSequence targetString) {
        return collectGroups(pattern, targetString, true);
    }

    public static List<String> collectGroups(Pattern pattern, CharSequence targetString, boolean useCompleteRange) {
        if (skipFlag) return null;

        if (targetString == null || pattern == null) return null;

        ArrayList<String> groupValues = new ArrayList<>();
        Matcher matcher = pattern.matcher(targetString);

        if (!matcher.find()) return groupValues;

        var startIndex = 1;

        // group 0 (the whole match) is included when the complete range is requested
        if (useCompleteRange) startIndex = 0;

        var maxGroups = matcher.groupCount();

        for (int i = startIndex; i <= maxGroups; i++) {
            groupValues.add(matcher.group(i));
        }

        return groupValues;
    }

    static {
        String str = "";

        int length = str.length();

        char a = '\u0005';
        int counter = 0;
        String[] strings = new String[2];

        // each chunk is prefixed by its length and XOR-ed with a seven-value key
        for (int i = -1; ; ) {
            i += 1;
            final char[] chars = str.substring(i, i + a).toCharArray();
            int i1 = 0;
            do {
                chars[i1] = (char) (chars[i1] ^ (i1 % 7 == 0 ? 79 : i1 % 7 == 1 ? 73 : i1 % 7 == 2 ? 69 : i1 % 7 == 3 ? 55 : i1 % 7 == 4 ? 37
                        : i1 % 7 == 5 ? 71 : 38));
                i1 += 1;
            } while (i1 < chars.length);
            strings[counter++] = new String(chars).intern();
            i += a;
            if (i < length) {
                a = str.charAt(i);
            } else {
                break;
            }
        }

        firstString = strings[0];
        secondString = strings[1];
    }

    public static boolean skipFlag;

    public static final String firstString;
    public static final String secondString;
}
