/*
 * Handles a navigation request from the caret in an XML editor: in one specially named file it
 * builds a link from a nearby tag's sub-tags and opens it in a browser, and in files accepted by
 * FileMatcher it looks up Java methods by name in the file's module and jumps to one or offers a
 * choice. navigateFromXml is the entry point and tries up to three ways of getting a method name
 * before handing each to navigateToMatchingMethod, which filters index hits against a name read
 * from the root tag. Every literal name used here, such as file names, tag and attribute names, a
 * suffix and a popup title, comes from decodeConstant. decodeConstant reads strings that the
 * static initializer unpacked into decodedStrings and caches each result in decodeCache. Class
 * initialization fills both arrays before any method runs, so callers need no setup.
 */
package unnamed;

import com.intellij.codeInsight.navigation.NavigationUtil;
import com.intellij.ide.browsers.BrowserLauncher;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.impl.java.stubs.index.JavaMethodNameIndex;
import com.intellij.psi.impl.source.PsiJavaFileImpl;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * All members are static and the only state is the two string arrays, which are written during
 * class initialization and by decodeConstant's lazy cache fills.
 */
public class XmlTagNavigator {
    
    /**
     * Returns true once it has opened a link, moved to a method or shown a popup, and false on
     * every other path, including non-XML files and files outside any module.
     */
    public static boolean navigateFromXml(@NotNull PsiFile psiFile, @NotNull Editor editor) {
        // The module is resolved first because the later method search is limited to this module's
        // scope; without a module nothing can be searched, so the method gives up at once.
        Module module = ModuleUtilCore.findModuleForPsiElement(psiFile);
        if (module == null) return false;
        if (psiFile instanceof XmlFile) {
            // The exact, case-sensitive file-name match is checked before FileMatcher, so this
            // file always takes the link branch even if FileMatcher would also accept it.
            if (psiFile.getName().equals(decodeConstant(-22889, 1691))) {
                // Look at most three tags up from the caret for a matching tag and open the link built from it
                PsiElement element = psiFile.findElementAt(editor.getCaretModel().getOffset());
                // The flag, not the tag variable, records success, because after the loop the tag
                // may hold the last non-matching tag it visited.
                boolean tagFound = false;
                XmlTag tag = null;
                // Each pass climbs one enclosing tag from the current element. For example, with
                // the caret in the text of c inside <a><b><c>, the passes see c, then b, then a,
                // and stop at the first whose name matches. If getParentOfType finds no tag, the
                // element is left unchanged and later passes repeat the same empty result.
                for (int i = 0; i < 3; i++) {
                    tag = PsiTreeUtil.getParentOfType(element, XmlTag.class);
                    if (tag != null) {
                        String tagName = tag.getName();
                        // Tag names are compared ignoring case against two decoded names, so
                        // either spelling variant of the file's markup is accepted.
                        if (tagName.equalsIgnoreCase(decodeConstant(-22891, -20694))
                                || tagName.equalsIgnoreCase(decodeConstant(-22892, -24421))) {
                            tagFound = true;
                            break;
                        }
                        // Starting the next pass from this tag matters: getParentOfType searches
                        // strictly above its argument, so it then returns the enclosing tag rather
                        // than this one again.
                        element = tag;
                    }
                }
                // After three passes without a match the request is not handled here, and the
                // method returns false without trying the method-navigation branch.
                if (!tagFound) return false;
                // getSubTagText yields null when the named sub-tag is absent. Both sub-tags must
                // exist, so a tag with only one of them produces no link.
                if (tag.getSubTagText(decodeConstant(-22911, 21304)) == null
                        || tag.getSubTagText(decodeConstant(-22887, -28115)) == null) return false;
                // The link is the decoded prefix followed by the two sub-tag texts in order, read
                // again from the tag rather than reused from the check above.
                String link = decodeConstant(-22910, 30897) + tag.getSubTagText(decodeConstant(-22911, 21304)) + ""
                        + tag.getSubTagText(decodeConstant(-22887, -28115));
                // The link goes to the IDE's browser launcher, and true is returned right after
                // the call without waiting for the browser.
                BrowserLauncher.getInstance().open(link);
                return true;
            }
            // FileMatcher decides, per module, whether this XML file is one whose text names Java
            // methods.
            if (new FileMatcher().isMyFile((XmlFile) psiFile, module)) {
                XmlFile xmlFile = (XmlFile) psiFile;
                // The root tag's attribute gives the name that candidate methods must match. If
                // the attribute is absent the value is null, and navigateToMatchingMethod then
                // discards every candidate and returns false.
                String className = xmlFile.getRootTag().getAttributeValue(decodeConstant(-22894, 32607));
                // First attempt: the word under the caret is treated as a method name.
                String methodName = TextUtil.getCaretWord(editor);
                if (EmptyChecks.isNotBlank(methodName)) {
                    // Only a successful jump returns here; a failed lookup falls through so the
                    // next source of a name is tried.
                    if (navigateToMatchingMethod(psiFile, methodName, className)) return true;
                }
                // Second attempt: group 2 of the METHOD_CALL pattern, matched against the text
                // TextUtil.getText returns for the editor, becomes the method name.
                methodName = TextUtil.getText(editor);
                methodName = RegexUtils.findTextGroup(Patterns.METHOD_CALL, methodName, 2);
                // Third attempt, used only when the pattern yields nothing: a decoded attribute of
                // the tag enclosing the caret supplies the name.
                if (EmptyChecks.isBlank(methodName)) {
                    XmlTag parentTag = PsiTreeUtil.getParentOfType(psiFile.findElementAt(editor.getCaretModel().getOffset()), XmlTag.class);
                    // A caret outside any tag leaves no third source, so the request ends
                    // unhandled.
                    if (parentTag == null) return false;
                    methodName = parentTag.getAttributeValue(decodeConstant(-22895, 3559));
                    if (EmptyChecks.isBlank(methodName)) return false;
                }
                // The result of this last attempt is final; there is no further fallback.
                return navigateToMatchingMethod(psiFile, methodName, className);
            } else {
                if (psiFile.getName().toLowerCase().endsWith(decodeConstant(-22886, -16620))) {
                    return false;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Finds methods with the given short name through the Java method-name stub index and keeps
     * only those whose file-derived name equals className. It moves to a single survivor directly
     * and shows a chooser when several remain.
     */
    private static boolean navigateToMatchingMethod(@NotNull PsiFile psiFile, @NotNull String methodName, String className) {
        Project project = psiFile.getProject();
        Module module = ModuleUtilCore.findModuleForPsiElement(psiFile);
        // GlobalSearchScope.moduleScope covers only this module's own content, so methods in
        // libraries or in modules it depends on are not found.
        Collection<PsiMethod> possibleMethods = JavaMethodNameIndex.getInstance().get(methodName, project, GlobalSearchScope.moduleScope(module));
        // An empty or missing result from the index means no method of that name exists in scope.
        if (!EmptyChecks.isNotEmpty(possibleMethods)) return false;
        // Candidates are filtered in place through the iterator, so the same collection later
        // feeds the single-match and popup cases.
        Iterator<PsiMethod> iterator = possibleMethods.iterator();
        while (iterator.hasNext()) {
            // The containing file is taken as a Java file so that its package name can be read.
            PsiJavaFileImpl psiJavaFile = (PsiJavaFileImpl) iterator.next().getContainingFile();
            // The compared name is the package name joined to the file name with the decoded
            // suffix removed. The comparison is exact and case-sensitive, and a null className
            // matches nothing.
            String targetClassName = psiJavaFile.getPackageName() + ""
                    + TextUtil.removeSuffix(psiJavaFile.getName(), decodeConstant(-22893, -29532));
            if (!targetClassName.equals(className)) iterator.remove();
        }
        // An empty collection here means methods of that name exist, but none are in a file whose
        // derived name matches.
        if (possibleMethods.isEmpty()) return false;
        // With exactly one match there is no choice to offer, so the editor moves straight to it.
        if (possibleMethods.size() == 1) {
            PsiMethod psiMethod = possibleMethods.iterator().next();
            if (psiMethod.canNavigate()) {
                // Passing true asks the IDE to move focus to the opened method.
                psiMethod.navigate(true);
                return true;
            }
            // A lone match that cannot be navigated to is reported as unhandled rather than shown
            // in a popup.
            return false;
        }

        // With two or more matches a popup lists them under a decoded title, centred on the
        // focused component. True is returned as soon as the popup opens, whatever the user then
        // chooses.
        NavigationUtil.getPsiElementPopup(possibleMethods.toArray(new PsiElement[0]),
                decodeConstant(-22888, -3762)).showInFocusCenter();
        return true;
    }

    private static boolean navigateToModuleMethod(@NotNull Module module, String methodName, String className) {
        return false;
    }


    /**
     * Holds 20 slots, one per packed string. decodeConstant fills a slot on first use and then
     * returns the same interned string for that index.
     */
    private static final String[] decodeCache;

    /**
     * Holds the 20 strings left after the static initializer removes the first mask;
     * decodeConstant applies the second, keyed stage to them.
     */
    private static final String[] decodedStrings;

    static {
        // The array size matches decodeCache; count advances once per unpacked segment, so the
        // packed data must not hold more than 20 segments.
        String[] strings = new String[20];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Only the first segment has a fixed length of 8. Each later length is the value of the
        // character just before that segment.
        int segmentLength = 8;
        // Starting at -1 lets the offset++ at the top of the loop land on the first character.
        // After an 8-character segment the offset is 8, the length is read from position 8, and
        // the next segment starts at 9.
        int offset = -1;

        mainLoop:
        while (true) {
            offset++;
            String currentSegment = packed.substring(offset, offset + segmentLength);
            // The pass value marks the block being read: -1 for the first block, 0 once the second
            // block has begun.
            int pass = -1;
            while (true) {
                // Remove the position-dependent XOR mask from the segment
                char[] chars = currentSegment.toCharArray();
                int i = 0;
                do {
                    int mask;
                    // The mask repeats with period 7 over a segment's positions. Because XOR is
                    // its own inverse, applying the same cycle to each position restores the
                    // characters that were masked with it.
                    switch (i % 7) {
                        case 0:
                            mask = 12;
                            break;
                        case 1:
                            mask = 3;
                            break;
                        case 2:
                            mask = 26;
                            break;
                        case 3:
                            mask = 73;
                            break;
                        case 4:
                            mask = 16;
                            break;
                        case 5:
                            mask = 112;
                            break;
                        default:
                            mask = 60;
                            break;
                    }
                    chars[i] = (char) (chars[i] ^ mask);
                    i++;
                } while (i < chars.length);
                // Interning makes equal decoded strings share one instance.
                String decodedString = new String(chars).intern();
                strings[count++] = decodedString;
                offset += segmentLength;
                // In the second block each segment is followed either by the end of the data or by
                // a length character. The inner loop then reads the next segment itself through
                // the offset++ and substring steps below.
                if (pass == 0) {
                    if (offset >= packedLength) {
                        break mainLoop;
                    }
                    segmentLength = packed.charAt(offset);
                } else {
                    // While the first block still has data, the next length is read and control
                    // returns to the outer loop, whose offset++ steps past that length character.
                    if (offset < packedLength) {
                        segmentLength = packed.charAt(offset);
                        continue mainLoop;
                    }
                    // Switch to the second packed block
                    packed = "";
                    packedLength = packed.length();
                    segmentLength = '#';
                    offset = -1;
                }
                offset++;
                currentSegment = packed.substring(offset, offset + segmentLength);
                pass = 0;
            }
        }
        // Both arrays are assigned only after unpacking finishes, so the final fields never show a
        // partly filled table.
        decodedStrings = strings;
        decodeCache = new String[20];
    }



    /**
     * Returns the string at the slot selected by seed after removing a second, rolling XOR layer
     * keyed by xorValue and by the string's own first character. It decodes each slot once and
     * caches the result.
     */
    private static String decodeConstant(int seed, int xorValue) {
        int seedHigh = 65535;
        int seedLow = 255;
        // The slot index is the low 16 bits of seed XOR a fixed constant; for example, a seed
        // whose low 16 bits are 0xA691 gives 0xA691 ^ 0xA690 = 1. Seeds must map below 20, the
        // size of both arrays.
        int index = (seed ^ 0xffffa690) & seedHigh;
        if  (decodeCache[index] == null) {
            char[] chars = decodedStrings[index].toCharArray();
            // The low byte of the still-masked first character picks a key from the table below.
            // Byte 255 has no case and takes the default entry.
            int charShift = chars[0] & 0xFF;
            int charShiftValue = 0;
            switch (charShift) {
                default:
                    charShiftValue = 196;
                    break;
                case 0:
                    charShiftValue = 107;
                    break;
                case 1:
                    charShiftValue = 59;
                    break;
                case 2:
                    charShiftValue = 54;
                    break;
                case 3:
                    charShiftValue = 73;
                    break;
                case 4:
                    charShiftValue = 106;
                    break;
                case 5:
                    charShiftValue = 183;
                    break;
                case 6:
                    charShiftValue = 217;
                    break;
                case 7:
                    charShiftValue = 134;
                    break;
                case 8:
                    charShiftValue = 255;
                    break;
                case 9:
                    charShiftValue = 146;
                    break;
                case 10:
                    charShiftValue = 155;
                    break;
                case 11:
                    charShiftValue = 206;
                    break;
                case 12:
                    charShiftValue = 30;
                    break;
                case 13:
                    charShiftValue = 118;
                    break;
                case 14:
                    charShiftValue = 77;
                    break;
                case 15:
                    charShiftValue = 208;
                    break;
                case 16:
                    charShiftValue = 36;
                    break;
                case 17:
                    charShiftValue = 164;
                    break;
                case 18:
                    charShiftValue = 66;
                    break;
                case 19:
                    charShiftValue = 185;
                    break;
                case 20:
                    charShiftValue = 187;
                    break;
                case 21:
                    charShiftValue = 96;
                    break;
                case 22:
                    charShiftValue = 219;
                    break;
                case 23:
                    charShiftValue = 195;
                    break;
                case 24:
                    charShiftValue = 153;
                    break;
                case 25:
                    charShiftValue = 6;
                    break;
                case 26:
                    charShiftValue = 198;
                    break;
                case 27:
                    charShiftValue = 39;
                    break;
                case 28:
                    charShiftValue = 194;
                    break;
                case 29:
                    charShiftValue = 254;
                    break;
                case 30:
                    charShiftValue = 11;
                    break;
                case 31:
                    charShiftValue = 236;
                    break;
                case 32:
                    charShiftValue = 35;
                    break;
                case 33:
                    charShiftValue = 199;
                    break;
                case 34:
                    charShiftValue = 42;
                    break;
                case 35:
                    charShiftValue = 249;
                    break;
                case 36:
                    charShiftValue = 197;
                    break;
                case 37:
                    charShiftValue = 82;
                    break;
                case 38:
                    charShiftValue = 189;
                    break;
                case 39:
                    charShiftValue = 117;
                    break;
                case 40:
                    charShiftValue = 122;
                    break;
                case 41:
                    charShiftValue = 29;
                    break;
                case 42:
                    charShiftValue = 162;
                    break;
                case 43:
                    charShiftValue = 100;
                    break;
                case 44:
                    charShiftValue = 127;
                    break;
                case 45:
                    charShiftValue = 186;
                    break;
                case 46:
                    charShiftValue = 150;
                    break;
                case 47:
                    charShiftValue = 17;
                    break;
                case 48:
                    charShiftValue = 26;
                    break;
                case 49:
                    charShiftValue = 104;
                    break;
                case 50:
                    charShiftValue = 19;
                    break;
                case 51:
                    charShiftValue = 10;
                    break;
                case 52:
                    charShiftValue = 94;
                    break;
                case 53:
                    charShiftValue = 101;
                    break;
                case 54:
                    charShiftValue = 24;
                    break;
                case 55:
                    charShiftValue = 58;
                    break;
                case 56:
                    charShiftValue = 110;
                    break;
                case 57:
                    charShiftValue = 180;
                    break;
                case 58:
                    charShiftValue = 174;
                    break;
                case 59:
                    charShiftValue = 230;
                    break;
                case 60:
                    charShiftValue = 213;
                    break;
                case 61:
                    charShiftValue = 119;
                    break;
                case 62:
                    charShiftValue = 50;
                    break;
                case 63:
                    charShiftValue = 115;
                    break;
                case 64:
                    charShiftValue = 105;
                    break;
                case 65:
                    charShiftValue = 60;
                    break;
                case 66:
                    charShiftValue = 21;
                    break;
                case 67:
                    charShiftValue = 170;
                    break;
                case 68:
                    charShiftValue = 12;
                    break;
                case 69:
                    charShiftValue = 112;
                    break;
                case 70:
                    charShiftValue = 205;
                    break;
                case 71:
                    charShiftValue = 173;
                    break;
                case 72:
                    charShiftValue = 34;
                    break;
                case 73:
                    charShiftValue = 132;
                    break;
                case 74:
                    charShiftValue = 99;
                    break;
                case 75:
                    charShiftValue = 141;
                    break;
                case 76:
                    charShiftValue = 168;
                    break;
                case 77:
                    charShiftValue = 91;
                    break;
                case 78:
                    charShiftValue = 63;
                    break;
                case 79:
                    charShiftValue = 86;
                    break;
                case 80:
                    charShiftValue = 92;
                    break;
                case 81:
                    charShiftValue = 223;
                    break;
                case 82:
                    charShiftValue = 179;
                    break;
                case 83:
                    charShiftValue = 56;
                    break;
                case 84:
                    charShiftValue = 114;
                    break;
                case 85:
                    charShiftValue = 178;
                    break;
                case 86:
                    charShiftValue = 31;
                    break;
                case 87:
                    charShiftValue = 102;
                    break;
                case 88:
                    charShiftValue = 246;
                    break;
                case 89:
                    charShiftValue = 136;
                    break;
                case 90:
                    charShiftValue = 62;
                    break;
                case 91:
                    charShiftValue = 233;
                    break;
                case 92:
                    charShiftValue = 171;
                    break;
                case 93:
                    charShiftValue = 84;
                    break;
                case 94:
                    charShiftValue = 131;
                    break;
                case 95:
                    charShiftValue = 247;
                    break;
                case 96:
                    charShiftValue = 128;
                    break;
                case 97:
                    charShiftValue = 167;
                    break;
                case 98:
                    charShiftValue = 90;
                    break;
                case 99:
                    charShiftValue = 126;
                    break;
                case 100:
                    charShiftValue = 14;
                    break;
                case 101:
                    charShiftValue = 242;
                    break;
                case 102:
                    charShiftValue = 113;
                    break;
                case 103:
                    charShiftValue = 214;
                    break;
                case 104:
                    charShiftValue = 232;
                    break;
                case 105:
                    charShiftValue = 203;
                    break;
                case 106:
                    charShiftValue = 202;
                    break;
                case 107:
                    charShiftValue = 64;
                    break;
                case 108:
                    charShiftValue = 237;
                    break;
                case 109:
                    charShiftValue = 159;
                    break;
                case 110:
                    charShiftValue = 241;
                    break;
                case 111:
                    charShiftValue = 250;
                    break;
                case 112:
                    charShiftValue = 28;
                    break;
                case 113:
                    charShiftValue = 229;
                    break;
                case 114:
                    charShiftValue = 116;
                    break;
                case 115:
                    charShiftValue = 20;
                    break;
                case 116:
                    charShiftValue = 70;
                    break;
                case 117:
                    charShiftValue = 8;
                    break;
                case 118:
                    charShiftValue = 227;
                    break;
                case 119:
                    charShiftValue = 55;
                    break;
                case 120:
                    charShiftValue = 220;
                    break;
                case 121:
                    charShiftValue = 211;
                    break;
                case 122:
                    charShiftValue = 93;
                    break;
                case 123:
                    charShiftValue = 181;
                    break;
                case 124:
                    charShiftValue = 120;
                    break;
                case 125:
                    charShiftValue = 147;
                    break;
                case 126:
                    charShiftValue = 231;
                    break;
                case 127:
                    charShiftValue = 125;
                    break;
                case 128:
                    charShiftValue = 135;
                    break;
                case 129:
                    charShiftValue = 0;
                    break;
                case 130:
                    charShiftValue = 40;
                    break;
                case 131:
                    charShiftValue = 192;
                    break;
                case 132:
                    charShiftValue = 75;
                    break;
                case 133:
                    charShiftValue = 43;
                    break;
                case 134:
                    charShiftValue = 71;
                    break;
                case 135:
                    charShiftValue = 69;
                    break;
                case 136:
                    charShiftValue = 81;
                    break;
                case 137:
                    charShiftValue = 57;
                    break;
                case 138:
                    charShiftValue = 177;
                    break;
                case 139:
                    charShiftValue = 225;
                    break;
                case 140:
                    charShiftValue = 240;
                    break;
                case 141:
                    charShiftValue = 38;
                    break;
                case 142:
                    charShiftValue = 200;
                    break;
                case 143:
                    charShiftValue = 83;
                    break;
                case 144:
                    charShiftValue = 18;
                    break;
                case 145:
                    charShiftValue = 239;
                    break;
                case 146:
                    charShiftValue = 87;
                    break;
                case 147:
                    charShiftValue = 78;
                    break;
                case 148:
                    charShiftValue = 145;
                    break;
                case 149:
                    charShiftValue = 191;
                    break;
                case 150:
                    charShiftValue = 245;
                    break;
                case 151:
                    charShiftValue = 133;
                    break;
                case 152:
                    charShiftValue = 157;
                    break;
                case 153:
                    charShiftValue = 7;
                    break;
                case 154:
                    charShiftValue = 22;
                    break;
                case 155:
                    charShiftValue = 16;
                    break;
                case 156:
                    charShiftValue = 123;
                    break;
                case 157:
                    charShiftValue = 46;
                    break;
                case 158:
                    charShiftValue = 67;
                    break;
                case 159:
                    charShiftValue = 47;
                    break;
                case 160:
                    charShiftValue = 166;
                    break;
                case 161:
                    charShiftValue = 154;
                    break;
                case 162:
                    charShiftValue = 5;
                    break;
                case 163:
                    charShiftValue = 124;
                    break;
                case 164:
                    charShiftValue = 79;
                    break;
                case 165:
                    charShiftValue = 228;
                    break;
                case 166:
                    charShiftValue = 143;
                    break;
                case 167:
                    charShiftValue = 160;
                    break;
                case 168:
                    charShiftValue = 216;
                    break;
                case 169:
                    charShiftValue = 98;
                    break;
                case 170:
                    charShiftValue = 129;
                    break;
                case 171:
                    charShiftValue = 169;
                    break;
                case 172:
                    charShiftValue = 251;
                    break;
                case 173:
                    charShiftValue = 44;
                    break;
                case 174:
                    charShiftValue = 243;
                    break;
                case 175:
                    charShiftValue = 210;
                    break;
                case 176:
                    charShiftValue = 253;
                    break;
                case 177:
                    charShiftValue = 37;
                    break;
                case 178:
                    charShiftValue = 238;
                    break;
                case 179:
                    charShiftValue = 41;
                    break;
                case 180:
                    charShiftValue = 218;
                    break;
                case 181:
                    charShiftValue = 221;
                    break;
                case 182:
                    charShiftValue = 4;
                    break;
                case 183:
                    charShiftValue = 138;
                    break;
                case 184:
                    charShiftValue = 76;
                    break;
                case 185:
                    charShiftValue = 13;
                    break;
                case 186:
                    charShiftValue = 109;
                    break;
                case 187:
                    charShiftValue = 27;
                    break;
                case 188:
                    charShiftValue = 163;
                    break;
                case 189:
                    charShiftValue = 25;
                    break;
                case 190:
                    charShiftValue = 244;
                    break;
                case 191:
                    charShiftValue = 32;
                    break;
                case 192:
                    charShiftValue = 252;
                    break;
                case 193:
                    charShiftValue = 85;
                    break;
                case 194:
                    charShiftValue = 52;
                    break;
                case 195:
                    charShiftValue = 184;
                    break;
                case 196:
                    charShiftValue = 151;
                    break;
                case 197:
                    charShiftValue = 172;
                    break;
                case 198:
                    charShiftValue = 95;
                    break;
                case 199:
                    charShiftValue = 1;
                    break;
                case 200:
                    charShiftValue = 140;
                    break;
                case 201:
                    charShiftValue = 182;
                    break;
                case 202:
                    charShiftValue = 23;
                    break;
                case 203:
                    charShiftValue = 209;
                    break;
                case 204:
                    charShiftValue = 108;
                    break;
                case 205:
                    charShiftValue = 3;
                    break;
                case 206:
                    charShiftValue = 74;
                    break;
                case 207:
                    charShiftValue = 103;
                    break;
                case 208:
                    charShiftValue = 111;
                    break;
                case 209:
                    charShiftValue = 72;
                    break;
                case 210:
                    charShiftValue = 176;
                    break;
                case 211:
                    charShiftValue = 158;
                    break;
                case 212:
                    charShiftValue = 51;
                    break;
                case 213:
                    charShiftValue = 156;
                    break;
                case 214:
                    charShiftValue = 2;
                    break;
                case 215:
                    charShiftValue = 130;
                    break;
                case 216:
                    charShiftValue = 139;
                    break;
                case 217:
                    charShiftValue = 207;
                    break;
                case 218:
                    charShiftValue = 89;
                    break;
                case 219:
                    charShiftValue = 212;
                    break;
                case 220:
                    charShiftValue = 224;
                    break;
                case 221:
                    charShiftValue = 142;
                    break;
                case 222:
                    charShiftValue = 80;
                    break;
                case 223:
                    charShiftValue = 175;
                    break;
                case 224:
                    charShiftValue = 248;
                    break;
                case 225:
                    charShiftValue = 45;
                    break;
                case 226:
                    charShiftValue = 61;
                    break;
                case 227:
                    charShiftValue = 9;
                    break;
                case 228:
                    charShiftValue = 48;
                    break;
                case 229:
                    charShiftValue = 201;
                    break;
                case 230:
                    charShiftValue = 193;
                    break;
                case 231:
                    charShiftValue = 148;
                    break;
                case 232:
                    charShiftValue = 188;
                    break;
                case 233:
                    charShiftValue = 204;
                    break;
                case 234:
                    charShiftValue = 190;
                    break;
                case 235:
                    charShiftValue = 165;
                    break;
                case 236:
                    charShiftValue = 88;
                    break;
                case 237:
                    charShiftValue = 161;
                    break;
                case 238:
                    charShiftValue = 53;
                    break;
                case 239:
                    charShiftValue = 97;
                    break;
                case 240:
                    charShiftValue = 121;
                    break;
                case 241:
                    charShiftValue = 222;
                    break;
                case 242:
                    charShiftValue = 226;
                    break;
                case 243:
                    charShiftValue = 49;
                    break;
                case 244:
                    charShiftValue = 235;
                    break;
                case 245:
                    charShiftValue = 152;
                    break;
                case 246:
                    charShiftValue = 68;
                    break;
                case 247:
                    charShiftValue = 137;
                    break;
                case 248:
                    charShiftValue = 215;
                    break;
                case 249:
                    charShiftValue = 144;
                    break;
                case 250:
                    charShiftValue = 33;
                    break;
                case 251:
                    charShiftValue = 149;
                    break;
                case 252:
                    charShiftValue = 15;
                    break;
                case 253:
                    charShiftValue = 65;
                    break;
                case 254:
                    charShiftValue = 234;
                    break;
            }
            int key = charShiftValue;
            // The first rolling key is the low byte of xorValue minus the table key, wrapped into
            // 0..255; for example, 10 minus 20 gives -10 and then 246.
            int d1 = (seedLow & xorValue) - key;
            if (d1 < 0) {
                d1 += 256;
            }
            // The second key works the same way on bits 8 to 15 of xorValue, so one int carries
            // both starting keys and its sign does not matter.
            int d2 = (((seedHigh & xorValue) >>> 8) - key);
            if (d2 < 0) {
                d2 += 256;
            }

            // Even and odd positions each use their own rolling key
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] ^= (char) d1;
                    // Masking with 255 keeps the key a single byte even when the decoded character
                    // is above 255.
                    d1 = ((chars[i] ^ ((d1 << 5) | (d1 >>> 3))) & 255);
                } else {
                    chars[i] = (char) (chars[i] ^ d2);
                    d2 = ((chars[i] ^ ((d2 << 5) | (d2 >>> 3))) & 255);
                }
            }
            // The result is interned and cached, so repeated calls with the same seed skip
            // decoding and return the same instance.
            decodeCache[index] = new String(chars).intern();
        }
        return decodeCache[index];
    }
}
