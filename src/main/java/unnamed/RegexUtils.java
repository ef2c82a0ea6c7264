package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static String findGroupText(String buffer, CharSequence regexSequence) {
        return findTextGroup(buffer, regexSequence, 1);
    }

    public static String findMatchText(String buffer, CharSequence regexSequence) {
        return findTextGroup(buffer, regexSequence, 0);
    }

    public static String findTextGroup(String buffer, CharSequence regexSequence, int groupIndex) {
        if (skipFlag) return null;

        var test0 = regexSequence == null;
        var test1 = buffer == null;

        if (test0 || test1) return null;

        Pattern pattern = Pattern.compile(buffer, 32);
        return findGroupIndex(pattern, regexSequence, groupIndex);
    }

    public static String findMatch(Pattern pattern, CharSequence targetString) {
        return findGroupIndex(pattern, targetString, 0);
    }

    public static String findGroup(Pattern pattern, CharSequence targetString) {
        return findGroupIndex(pattern, targetString, 1);
    }

    public static String findGroupIndex(Pattern pattern, CharSequence targetString, int groupIndex) {
        if (skipFlag) return null;

        var test0 = targetString == null;
        var test1 = pattern == null;

        if (test0 || test1) return null;

        Matcher matcher = pattern.matcher(targetString);
        var test2 = matcher.find();

        return !test2 ? null : matcher.group(groupIndex);
    }

    public static List<String> findAllGroups(Pattern pattern, CharSequence targetString) {
        return collectGroups(pattern, targetString, true);
    }

    public static List<String> collectGroups(Pattern pattern, CharSequence targetString, boolean useCompleteRange) {
        if (skipFlag) return null;

        var test0 = targetString == null;
        var test1 = pattern == null;

        if (test0 || test1) return null;

        ArrayList<String> groupValues = new ArrayList<>();
        Matcher matcher = pattern.matcher(targetString);
        var test2 = matcher.find();

        if (!test2) return groupValues;

        var startIndex = 1;
        boolean test3;

        // group 0 (the whole match) is included when the complete range is requested
        if (useCompleteRange) test3 = true;
        else {
            test3 = false;
        }

        if (test3) startIndex = 0;

        var maxGroups = matcher.groupCount();

        for (int i = startIndex; i <= maxGroups; i++) {
            String matchedGroup = matcher.group(i);
            groupValues.add(matchedGroup);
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
