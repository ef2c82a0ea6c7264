/*
 * Adds gutter navigation markers to JavaScript elements, linking a statement or call to the
 * function definitions it names in other project files. collectNavigationMarkers checks a
 * per-project navigation setting and a global toggle, then takes one of two branches. Elements in
 * one particular file or directory are read as import-like statements and parsed with
 * importPattern. Call expressions anywhere else are split into file and function segments. Both
 * branches find the target file through the filename index, walk each match with a visitor that
 * fills a shared set of targets, and turn the first non-empty set into a marker; every literal
 * comes from decodeString, which lazily decodes entries of the table built in the static
 * initializer.
 */
package unnamed;

import com.intellij.codeInsight.daemon.RelatedItemLineMarkerInfo;
import com.intellij.codeInsight.daemon.RelatedItemLineMarkerProvider;
import com.intellij.codeInsight.navigation.NavigationGutterIconBuilder;
import com.intellij.lang.javascript.psi.JSCallExpression;
import com.intellij.lang.javascript.psi.JSExpressionStatement;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.FilenameIndex;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * As a RelatedItemLineMarkerProvider, each marker info added to the result collection shows as a
 * gutter icon on its anchor element and offers its targets for navigation.
 */
public class ImportLineMarkerProvider extends RelatedItemLineMarkerProvider {
    /**
     * Pattern handed to PatternUtil: capture group 1 is used as the base file name and group 2 as
     * the function name; it is assigned at the end of the static initializer, after the string
     * tables exist.
     */
    public static final String importPattern;

    @Override
    protected void collectNavigationMarkers(
            @NotNull PsiElement element,
            @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        // The project setting is read before the global toggle, but both must be true; if either
        // is false the method returns without adding anything.
        boolean enabled = NavigationSettings.getInstance(element.getProject()).getState().isNavigationEnabled();
        if (!FeatureToggle.isEnabled()) {
            return;
        }
        if (!enabled) {
            return;
        }

        // Elements without a context or with empty text never get a marker; the else branch simply
        // returns.
        if (element != null && element.getContext() != null && !EmptyChecks.isEmpty(element.getText())) {
            Project project = element.getProject();

            // Picks the branch by comparing the containing file's name, or its parent directory's
            // name, with two decoded constants; a match on either sends the element into the
            // statement branch.
            if (decodeString(20910, -5461).equals(element.getContainingFile().getName())
                    || decodeString(20903, 19233).equals(element.getContainingFile().getParent().getName())) {

                // Only whole expression statements are considered here, and their text must begin
                // with one of three decoded prefixes before any parsing is done.
                if (element instanceof JSExpressionStatement) {
                    String text = element.getText();
                    if (EmptyChecks.isEmpty(text)) return;

                    if (text.startsWith(decodeString(20896, 27159))
                            || text.startsWith(decodeString(20904, -32243))
                            || text.startsWith(decodeString(20900, 31002))) {

                        // Both groups come from the same statement text; baseName plus the decoded
                        // suffix forms the file name, and projectScope limits the lookup to
                        // project files, excluding libraries.
                        String baseName = PatternUtil.findGroup1(text, importPattern);
                        String funcName = PatternUtil.findGroup(text, importPattern, 2);
                        PsiFile[] jsFiles = FilenameIndex.getFilesByName(project, baseName + decodeString(20909, -23701), GlobalSearchScope.projectScope(project));
                        // The set is shared by every visitor in the loop below and is never
                        // cleared, so targets found in earlier files carry over into the marker
                        // built for a later one.
                        final Set<PsiElement> relatedFunctions = new HashSet<>();

                        // Each indexed file is cast to JSFileImpl and walked by
                        // JsFunctionCollector, which receives funcName and adds matching elements
                        // to relatedFunctions.
                        for (PsiFile sourceFile : jsFiles) {
                            ((JSFileImpl) sourceFile).accept(new JsFunctionCollector(this, funcName, relatedFunctions));

                            // A marker is created as soon as the set is non-empty after visiting a
                            // file; files that add nothing are passed over and the loop moves on.
                            if (EmptyChecks.isNotEmpty(relatedFunctions)) {
                                // The tooltip joins a decoded prefix, funcName and a decoded
                                // suffix, and the marker is anchored on the statement element
                                // being examined.
                                result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER)
                                        .setTargets(relatedFunctions)
                                        .setTooltipText(decodeString(20899, -14087) + funcName + decodeString(20918, 25185))
                                        .createLineMarkerInfo(element));
                                // Stopping here means at most one marker per element, and files
                                // after the first one with a match are never visited.
                                break;
                            }
                        }
                    }
                }
                // Elements in the matched file or directory always return at this point, so they
                // never reach the call-expression branch below, even when no marker was added.
                return;
            }

            // Outside that file or directory, only call expressions are examined, and only when
            // their text contains a decoded marker string.
            if (element instanceof JSCallExpression) {
                String text = element.getText();

                if (EmptyChecks.isEmpty(text)) return;

                if (text.contains(decodeString(20907, -1969))) {
                    // The text is narrowed by TextUtil.extract and then passed through
                    // TextUtil.normalize with an empty replacement before it is split on a decoded
                    // separator.
                    text = TextUtil.extract(text, decodeString(20905, 13607));
                    text = TextUtil.normalize(text, "");

                    String[] funcFile = text.split(decodeString(20908, -30299));

                    // The last segment is the function name and the second to last is the file's
                    // base name; for example, a split yielding ["a", "b", "c"] gives funcName "c"
                    // and fileName "b" plus the suffix. The split needs at least two segments for
                    // both indices to exist.
                    String funcName = funcFile[funcFile.length - 1];
                    String fileName = funcFile[funcFile.length - 2] + decodeString(20909, -23701);

                    // As in the statement branch, the lookup is by exact file name within project
                    // scope, so several same-named files from different directories may be
                    // returned.
                    PsiFile[] jsFiles = FilenameIndex.getFilesByName(project, fileName, GlobalSearchScope.projectScope(project));
                    // This set is also shared across the loop and never cleared; targets from one
                    // file stay in it when the next file is visited.
                    final Set<PsiElement> relatedFunctions = new HashSet<>();

                    for (PsiFile sourceFile : jsFiles) {
                        JSFileImpl jsFile = (JSFileImpl) sourceFile;
                        // Only files whose containing directory, in its string form, contains a
                        // decoded fragment are visited; same-named files elsewhere add no targets.
                        // This branch uses JsFunctionFinder rather than JsFunctionCollector.
                        if (jsFile.getContainingDirectory().toString().contains(decodeString(20901, 24497))) {
                            jsFile.accept(new JsFunctionFinder(this, funcName, relatedFunctions));

                            if (EmptyChecks.isNotEmpty(relatedFunctions)) {
                                // Builds the same kind of marker as the statement branch, with the
                                // same tooltip parts, anchored on the call expression.
                                result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER)
                                        .setTargets(relatedFunctions)
                                        .setTooltipText(decodeString(20899, -14087) + funcName + decodeString(20918, 25185))
                                        .createLineMarkerInfo(element));
                                // The first qualifying file that produces targets ends the search,
                                // giving at most one marker per call expression.
                                break;
                            }
                        }
                    }
                }
            }
        } else return;
    }

    public static boolean bypass;
    /**
     * Eighteen raw entries filled once by the static initializer; decodeString reads them by an
     * index derived from its offset argument.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings: a null slot has not been decoded yet, and a filled slot is
     * returned directly on later calls.
     */
    private static final String[] decodedStrings;

    // Builds the string table from two encoded blocks, each split into length-prefixed parts
    static {
        // Eighteen slots; count advances once per decoded part across both blocks, so the two
        // blocks together fill the table in order.
        String[] strings = new String[18];
        int count = 0;
        String string = "";
        int strLen = string.length();
        // The first part of a block has a fixed length; after that, the character following each
        // part gives the length of the next part.
        char maskBits = 24;
        // Starting at -1 lets the increment at the top of the loop land on index 0 for the first
        // part and step past the length character for each later part. For example, with a length
        // of 24 the first part covers 0 to 23, the length character sits at 24, and the next part
        // starts at 25.
        int position = -1;
        boolean secondString = false;
        while (true) {
            position++;
            String part = string.substring(position, position + maskBits);
            char[] chars = part.toCharArray();
            int j = 0;
            do {
                char mask;
                // Each character is XORed with one of seven mask characters chosen by j % 7, so
                // the mask sequence repeats every seven characters. The do-while assumes the part
                // has at least one character.
                switch (j % 7) {
                    case 0:
                        mask = '8';
                        break;
                    case 1:
                        mask = 'b';
                        break;
                    case 2:
                        mask = '\t';
                        break;
                    case 3:
                        mask = '>';
                        break;
                    case 4:
                        mask = '/';
                        break;
                    case 5:
                        mask = 'O';
                        break;
                    default:
                        mask = ':';
                        break;
                }
                chars[j] = (char) (mask ^ chars[j]);
                j++;
            } while (j < chars.length);
            // Parts are interned and stored in the order they are read, which fixes each string's
            // table index.
            strings[count++] = String.valueOf(chars).intern();
            position += maskBits;
            // When more data remains, the character at position holds the next part's length; when
            // it does not, the loop moves on to the second block or finishes.
            if (position < strLen) {
                maskBits = string.charAt(position);
                continue;
            }
            if (secondString) {
                break;
            }
            // Continue with the second encoded block
            secondString = true;
            string = "";
            strLen = string.length();
            // The second block's first part has its own fixed length, and position is reset so the
            // same stepping applies.
            maskBits = 10;
            position = -1;
        }
        encodedStrings = strings;
        decodedStrings = new String[18];
        // Decoded last, because decodeString reads both arrays, and both are assigned just above.
        importPattern = decodeString(20919, 2168);
    }

    // Decodes and caches the table entry selected by offset, using keycode as the key
    private static String decodeString(int offset, int keycode) {
        // XOR with 0x51A6 turns an offset into a table index; for example, 20919 is 0x51B7, which
        // XOR 0x51A6 gives 0x11, index 17, and 20910 gives index 8.
        int mode = (offset ^ 0x51A6) & 0xFFFF;
        if (decodedStrings[mode] == null) {
            String encoded = encodedStrings[mode];
            char[] chars = encoded.toCharArray();
            char first = chars[0];
            // The low byte of the first encoded character selects an 8-bit key from the switch
            // below; cases 0 to 254 are listed and the default covers 255.
            char xorMarker = (char) (first & 0xFF);
            char xorKey = switch (xorMarker) {
                case 0 -> (char) 165;
                case 1 -> (char) 62;
                case 2 -> (char) 127;
                case 3 -> (char) 79;
                case 4 -> (char) 212;
                case 5 -> (char) 1;
                case 6 -> (char) 67;
                case 7 -> (char) 26;
                case 8 -> (char) 195;
                case 9 -> (char) 133;
                case 10 -> (char) 80;
                case 11 -> (char) 54;
                case 12 -> (char) 232;
                case 13 -> (char) 202;
                case 14 -> (char) 58;
                case 15 -> (char) 236;
                case 16 -> (char) 78;
                case 17 -> (char) 238;
                case 18 -> (char) 230;
                case 19 -> (char) 71;
                case 20 -> (char) 231;
                case 21 -> (char) 60;
                case 22 -> (char) 135;
                case 23 -> (char) 76;
                case 24 -> (char) 209;
                case 25 -> (char) 95;
                case 27 -> (char) 12;
                case 26 -> (char) 108;
                case 28 -> (char) 241;
                case 29 -> (char) 162;
                case 30 -> (char) 110;
                case 31 -> (char) 101;
                case 32 -> (char) 122;
                case 33 -> (char) 204;
                case 34 -> (char) 75;
                case 35 -> (char) 107;
                case 36 -> (char) 10;
                case 37 -> (char) 154;
                case 38 -> (char) 0;
                case 39 -> (char) 137;
                case 40 -> (char) 11;
                case 41 -> (char) 227;
                case 42 -> (char) 142;
                case 43 -> (char) 94;
                case 44 -> (char) 32;
                case 45 -> (char) 191;
                case 46 -> (char) 180;
                case 47 -> (char) 15;
                case 48 -> (char) 173;
                case 49 -> (char) 97;
                case 50 -> (char) 218;
                case 51 -> (char) 203;
                case 52 -> (char) 214;
                case 53 -> (char) 36;
                case 54 -> (char) 252;
                case 55 -> (char) 8;
                case 56 -> (char) 63;
                case 57 -> (char) 49;
                case 58 -> (char) 121;
                case 59 -> (char) 163;
                case 60 -> (char) 167;
                case 61 -> (char) 155;
                case 62 -> (char) 183;
                case 63 -> (char) 243;
                case 64 -> (char) 225;
                case 65 -> (char) 123;
                case 66 -> (char) 14;
                case 67 -> (char) 124;
                case 68 -> (char) 83;
                case 69 -> (char) 82;
                case 70 -> (char) 18;
                case 71 -> (char) 229;
                case 72 -> (char) 139;
                case 73 -> (char) 255;
                case 74 -> (char) 219;
                case 75 -> (char) 186;
                case 76 -> (char) 98;
                case 77 -> (char) 161;
                case 78 -> (char) 40;
                case 79 -> (char) 37;
                case 80 -> (char) 22;
                case 81 -> (char) 69;
                case 82 -> (char) 30;
                case 83 -> (char) 126;
                case 84 -> (char) 118;
                case 85 -> (char) 254;
                case 86 -> (char) 226;
                case 87 -> (char) 182;
                case 88 -> (char) 88;
                case 89 -> (char) 45;
                case 90 -> (char) 140;
                case 91 -> (char) 150;
                case 92 -> (char) 103;
                case 93 -> (char) 221;
                case 94 -> (char) 235;
                case 95 -> (char) 28;
                case 96 -> (char) 100;
                case 97 -> (char) 211;
                case 98 -> (char) 39;
                case 99 -> (char) 93;
                case 100 -> (char) 153;
                case 101 -> (char) 102;
                case 102 -> (char) 85;
                case 103 -> (char) 23;
                case 104 -> (char) 113;
                case 106 -> (char) 206;
                case 105 -> (char) 91;
                case 108 -> (char) 223;
                case 107 -> (char) 31;
                case 109 -> (char) 189;
                case 110 -> (char) 64;
                case 111 -> (char) 205;
                case 112 -> (char) 166;
                case 114 -> (char) 72;
                case 113 -> (char) 246;
                case 116 -> (char) 131;
                case 115 -> (char) 128;
                case 118 -> (char) 120;
                case 117 -> (char) 210;
                case 120 -> (char) 52;
                case 119 -> (char) 141;
                case 121 -> (char) 9;
                case 123 -> (char) 25;
                case 122 -> (char) 16;
                case 125 -> (char) 105;
                case 124 -> (char) 129;
                case 126 -> (char) 177;
                case 127 -> (char) 199;
                case 128 -> (char) 251;
                case 129 -> (char) 84;
                case 130 -> (char) 7;
                case 131 -> (char) 160;
                case 132 -> (char) 248;
                case 133 -> (char) 50;
                case 134 -> (char) 244;
                case 135 -> (char) 250;
                case 136 -> (char) 19;
                case 137 -> (char) 68;
                case 138 -> (char) 106;
                case 139 -> (char) 92;
                case 140 -> (char) 237;
                case 141 -> (char) 114;
                case 142 -> (char) 170;
                case 143 -> (char) 194;
                case 144 -> (char) 179;
                case 145 -> (char) 134;
                case 146 -> (char) 125;
                case 147 -> (char) 146;
                case 148 -> (char) 200;
                case 149 -> (char) 174;
                case 150 -> (char) 17;
                case 151 -> (char) 143;
                case 152 -> (char) 35;
                case 153 -> (char) 239;
                case 154 -> (char) 24;
                case 155 -> (char) 119;
                case 156 -> (char) 46;
                case 157 -> (char) 188;
                case 158 -> (char) 86;
                case 159 -> (char) 175;
                case 160 -> (char) 96;
                case 161 -> (char) 176;
                case 162 -> (char) 13;
                case 163 -> (char) 240;
                case 164 -> (char) 99;
                case 165 -> (char) 43;
                case 166 -> (char) 138;
                case 167 -> (char) 152;
                case 168 -> (char) 168;
                case 169 -> (char) 70;
                case 170 -> (char) 34;
                case 171 -> (char) 207;
                case 172 -> (char) 234;
                case 173 -> (char) 171;
                case 174 -> (char) 29;
                case 175 -> (char) 213;
                case 176 -> (char) 20;
                case 177 -> (char) 90;
                case 178 -> (char) 169;
                case 179 -> (char) 73;
                case 180 -> (char) 149;
                case 181 -> (char) 87;
                case 182 -> (char) 4;
                case 183 -> (char) 196;
                case 184 -> (char) 151;
                case 185 -> (char) 53;
                case 186 -> (char) 157;
                case 187 -> (char) 190;
                case 188 -> (char) 115;
                case 189 -> (char) 51;
                case 190 -> (char) 144;
                case 191 -> (char) 41;
                case 192 -> (char) 158;
                case 193 -> (char) 55;
                case 194 -> (char) 222;
                case 195 -> (char) 201;
                case 196 -> (char) 184;
                case 197 -> (char) 65;
                case 198 -> (char) 187;
                case 199 -> (char) 217;
                case 200 -> (char) 57;
                case 201 -> (char) 130;
                case 202 -> (char) 132;
                case 203 -> (char) 44;
                case 204 -> (char) 59;
                case 205 -> (char) 47;
                case 206 -> (char) 56;
                case 207 -> (char) 172;
                case 208 -> (char) 181;
                case 209 -> (char) 224;
                case 210 -> (char) 5;
                case 211 -> (char) 112;
                case 212 -> (char) 242;
                case 213 -> (char) 111;
                case 214 -> (char) 145;
                case 215 -> (char) 6;
                case 216 -> (char) 38;
                case 217 -> (char) 245;
                case 218 -> (char) 178;
                case 219 -> (char) 3;
                case 220 -> (char) 77;
                case 221 -> (char) 148;
                case 222 -> (char) 89;
                case 223 -> (char) 136;
                case 224 -> (char) 109;
                case 225 -> (char) 159;
                case 226 -> (char) 81;
                case 227 -> (char) 104;
                case 228 -> (char) 156;
                case 229 -> (char) 66;
                case 230 -> (char) 198;
                case 231 -> (char) 117;
                case 232 -> (char) 192;
                case 233 -> (char) 2;
                case 234 -> (char) 215;
                case 235 -> (char) 147;
                case 236 -> (char) 27;
                case 237 -> (char) 197;
                case 238 -> (char) 21;
                case 239 -> (char) 61;
                case 240 -> (char) 48;
                case 241 -> (char) 220;
                case 242 -> (char) 249;
                case 243 -> (char) 42;
                case 244 -> (char) 116;
                case 245 -> (char) 164;
                case 246 -> (char) 228;
                case 247 -> (char) 253;
                case 248 -> (char) 33;
                case 249 -> (char) 233;
                case 250 -> (char) 185;
                case 251 -> (char) 216;
                case 252 -> (char) 193;
                case 253 -> (char) 247;
                case 254 -> (char) 208;
                default -> (char) 74;
            };
            // Each of the two low bytes of keycode is reduced by the table key modulo 256. For
            // example, keycode -5461 has low byte 171 and next byte 234; with a table key of 200,
            // subKey1 becomes 171 - 200 + 256 = 227 and subKey2 becomes 34.
            int key = xorKey & 0xFF;
            int subKey1 = (keycode & 0xFF) - key;
            if (subKey1 < 0) subKey1 += 256;
            int subKey2 = ((keycode & 0xFFFF) >>> 8) - key;
            if (subKey2 < 0) subKey2 += 256;
            // Even positions use subKey1 and odd positions use subKey2. After each XOR, that
            // subkey becomes the decoded character XOR its own 8-bit right rotation by 3, so
            // decoding must run front to back, and a change to one character alters every later
            // character of the same parity.
            for (int i = 0; i < chars.length; i++) {
                int j = i % 2;
                if (j == 0) {
                    chars[i] ^= subKey1;
                    subKey1 = (chars[i] ^ ((subKey1 >>> 3) | (subKey1 << 5))) & 255;
                } else {
                    chars[i] ^= subKey2;
                    subKey2 = (chars[i] ^ ((subKey2 >>> 3) | (subKey2 << 5))) & 255;
                }
            }
            // The result is interned and cached, so repeated calls with the same offset return the
            // same instance without decoding again.
            decodedStrings[mode] = String.valueOf(chars).intern();
        }
        return decodedStrings[mode];
    }
}
