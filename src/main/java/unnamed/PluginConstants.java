/*
 * Builds the plugin's shared string constants and lookup sets in two static initializers that run
 * in textual order. The first unpacks seven strings from two packed literals into the value
 * fields. The second reads the plugin id through PluginManager and creates the three sets after
 * those fields are set.
 */
package unnamed;

import com.intellij.ide.plugins.PluginManager;

import java.util.Set;

public class PluginConstants {

    public static final Set<String> statementTagTexts;

    static {
        String str = "";
        int length = str.length();

        char a = '\u001b';
        int counter = 0;
        String[] strings = new String[7];
        boolean secondPart = false;

        // each chunk is prefixed by its length and XOR-ed with a seven-value key
        for (int i = -1; ; ) {
            i += 1;
            // The current value of a is the chunk length, so the chunk spans i up to i + a.
            final char[] chars = str.substring(i, i + a).toCharArray();
            int i1 = 0;
            do {
                // Each char is XORed with the key entry at i1 mod 7, so the key repeats every
                // seven characters.
                chars[i1] = (char) (chars[i1] ^ (i1 % 7 == 0 ? 112 : i1 % 7 == 1 ? 65 : i1 % 7 == 2 ? 98 : i1 % 7 == 3 ? 10 : i1 % 7 == 4 ? 84
                        : i1 % 7 == 5 ? 4 : 77));
                i1 += 1;
            } while (i1 < chars.length);
            strings[counter++] = new String(chars).intern();
            // Steps past the chunk; the char found at the new i is the next chunk's length.
            i += a;
            if (i < length) {
                a = str.charAt(i);
            } else if (!secondPart) {
                // the remaining values are packed in a second string
                str = "";
                length = str.length();
                // The second string's first chunk length comes from this 9, not from a prefix
                // char.
                a = '\t';
                i = -1;
                secondPart = true;
            } else {
                break;
            }
        }

        // Chunks land in strings in unpacking order, and each field takes its value by index.
        secondValue = strings[1];
        fifthValue = strings[4];
        sixthValue = strings[5];
        firstValue = strings[0];
        fourthValue = strings[3];
        seventhValue = strings[6];
        thirdValue = strings[2];
    }

    public static boolean bypassFlag;

    public static final String sixthValue;
    public static final String fifthValue;
    public static final String emptyString = "";
    public static final String secondValue;
    public static final String firstValue;
    public static final String seventhValue;
    public static final String thirdValue;
    public static final String fourthValue;
    public static final String pluginId;
    public static final Set<String> statementTagNames;
    public static Set<String> eventHandlerAttributes;

    static {
        // Looks up the plugin that owns this class by its name and keeps that plugin's id string.
        pluginId = PluginManager.getPluginByClassName(PluginConstants.class.getName()).getIdString();
        statementTagTexts = new StringHashSet();
        statementTagNames = new SecondaryStringSet();
        eventHandlerAttributes = new TertiaryStringSet();
    }
}
