/*
 * Jumps from a Java interface open in the editor to named markers inside XML files that describe
 * that interface. navigateFromJavaFile chooses the name to look for, either the editor selection
 * or a regex group taken from the editor text. It hands that name to navigateToXmlElement, which
 * finds DOM roots in the same module whose qualified class name equals the interface's, and
 * collects the first marker with that name from each root. It then opens the one hit or shows a
 * chooser popup for several. The text constants these calls use are stored masked: the static
 * initializer fills ENCODED_STRINGS once, and decryptString finishes each string on first request
 * and caches it in DECODED_STRINGS.
 */
package unnamed;

import com.intellij.codeInsight.navigation.NavigationUtil;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.pom.Navigatable;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.PsiJavaFileImpl;
import com.intellij.psi.search.FilenameIndex;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlElement;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;
import com.intellij.util.xml.DomService;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static methods; its only state is the two string arrays, filled by class
 * initialization and read afterwards by decryptString.
 */
public class DomNavigationHelper {

    // Navigates from a Java interface file to matching XML markers, using the selected text or a name taken from the editor
    public static boolean navigateFromJavaFile(@NotNull PsiFile file, @NotNull Editor editor) {
        // Assigned inside the condition below, which relies on short-circuit order: the instanceof
        // test runs before the cast, and the emptiness check runs before classes[0] is read.
        PsiClass[] classes;

        // Only Java files whose first class is an interface are handled
        if (file instanceof PsiJavaFileImpl &&
                EmptyChecks.isNotEmpty(classes = ((PsiJavaFileImpl)file).getClasses()) &&
                classes[0].isInterface()) {

            // Retrieve selected text in the editor
            String selectedText = TextUtil.getSelectedText(editor);
            // Reused for two values, first the whole editor text and then the group extracted from
            // it. Only the extracted group reaches navigateToXmlElement.
            String contextText;

            // If there's selected text, try navigating by that text
            if (EmptyChecks.isNotBlank(selectedText) && navigateToXmlElement(file, selectedText))
                return true;

            // Otherwise, take the text from the editor
            contextText = TextUtil.getText(editor);

            // Extract the name to look for from that text
            contextText = RegexUtils.findGroupText(decryptString(-32681, 21356), contextText);

            // If still blank, return false
            if (EmptyChecks.isBlank(contextText)) {
                // Returned without any navigation when neither the selection nor the editor text
                // yields a name that finds a marker.
                return false;
            }

            // Attempt to navigate based on the extracted name
            return navigateToXmlElement(file, contextText);
        }
        // Reached for non-Java files, Java files with no classes, and files whose first class is
        // not an interface. Other classes in the same file are never examined.
        return false;
    }

    // Navigates to an XML element based on a specific name attribute within a context element
    private static boolean navigateToXmlElement(@NotNull PsiElement element, String targetName) {

        // Build the package and class name of the Java file to match against the XML root element
        final PsiJavaFileImpl psiJavaFile = (PsiJavaFileImpl)element.getContainingFile();
        final String packageName = psiJavaFile.getPackageName();
        // Taken from the file rather than from the class, so the match depends on the file being
        // named after the interface it holds.
        final String javaFileName = psiJavaFile.getName();
        // Built before the module lookup, so the string work happens even when the method returns
        // false for a missing module.
        final String packageAndClassQualifiedName =
            packageName + "" + TextUtil.removeSuffix(javaFileName, decryptString(-32687, -10060));

        // Get the project and base filename of the current element's file
        final Project project = element.getProject();
        // Becomes the stem of the XML file name that FilenameIndex is asked for below; only files
        // with exactly that name take the fast path.
        final String baseFileName = TextUtil.removeSuffix(element.getContainingFile().getName(), "");

        // Find the module that contains this element, required for narrowing the search scope
        Module module = ModuleUtilCore.findModuleForPsiElement(element);
        // With no module the method gives up at once rather than widening the search to the whole
        // project.
        if (module == null) {
            // A false here lets navigateFromJavaFile fall back to the editor text when the first
            // attempt used the selection, but that attempt fails the same way.
            return false;
        }

        // Set up a search scope within the module
        GlobalSearchScope searchScope = GlobalSearchScope.moduleScope(module);

        // Set to hold unique XML elements found that match the navigation criteria
        Set<XmlElement> matchingElements = new HashSet<>();

        // Find files named after the base name of the Java file in the module's scope
        PsiFile[] psiFiles = FilenameIndex.getFilesByName(project, baseFileName + decryptString(-32684, 19960),
                searchScope);

        // Iterate through the found XML files and filter elements by name attribute
        if (EmptyChecks.isNotEmpty(psiFiles)) {
            // Hits from every same-named file pile up in one set, so two XML files for the same
            // interface can together produce the popup case.
            for (PsiFile psiFile : psiFiles) {
                // Get the DOM root element of the XML file
                DomFileElement<XmlRootElement> fileElement = DomManager.getDomManager(project).
                        getFileElement((XmlFile) psiFile, XmlRootElement.class);
                // getFileElement returns null for files that do not hold this root type, so such
                // files are skipped instead of failing the whole search.
                if (fileElement == null) {
                    continue;
                }
                // The root's qualified class name and markers are read through the DOM model, not
                // by walking raw XML tags.
                XmlRootElement rootElement = fileElement.getRootElement();

                // Check if the XML root element matches the packageAndClassQualifiedName
                if (rootElement.getQualifiedClassName().toString().equals(packageAndClassQualifiedName)) {
                    // Take the first marker whose name equals targetName
                    for (PsiMarker psiMarker : rootElement.getMarkers()) {
                        // The comparison is case-sensitive and has no trimming, so a selection
                        // that includes surrounding spaces finds nothing here.
                        if (targetName.equals(psiMarker.getMarkerName().toString())) {
                            // Add the corresponding XML element to the matching elements
                            matchingElements.add(psiMarker.getXmlElement());
                            // Stops after the first marker with this name, so duplicate names
                            // inside one file give one result and the later duplicates cannot be
                            // reached.
                            break;
                        }
                    }
                }
            }
        } else {
            // If no files are found by name, search for all XML root elements in the module scope
            for (DomFileElement<XmlRootElement> fileElement : DomService.getInstance().getFileElements(
                    XmlRootElement.class, project, searchScope)) {

                // Get the root element and compare it with packageAndClassQualifiedName
                XmlRootElement xmlRootElement = fileElement.getRootElement();
                // Uses the same exact qualified-name test as the fast path, so results from either
                // branch follow one matching rule.
                if (xmlRootElement.getQualifiedClassName().toString().equals(packageAndClassQualifiedName)) {
                    // Take the first marker whose name equals targetName
                    for (PsiMarker psiMarker : xmlRootElement.getMarkers()) {
                        if (targetName.equals(psiMarker.getMarkerName().toString())) {
                            // The set removes repeats when two roots return the same XML element.
                            matchingElements.add(psiMarker.getXmlElement());
                            // Only the first matching marker per root is taken, as in the fast
                            // path.
                            break;
                        }
                    }
                }
            }
        }

        // Check if there are any elements found that match the criteria
        if (!EmptyChecks.isNotEmpty(matchingElements)){
            // An empty result returns false, which for the selection attempt makes the caller
            // retry with the name found in the editor text.
            return false;
        }

        // If a single matching element is found, navigate to it in the editor
        if (1 == matchingElements.size()) {
            // getNavigationElement can return an element other than the stored XML element. The
            // Navigatable checks below apply to what it returns.
            PsiElement psiElement = matchingElements.iterator().next().getNavigationElement();

            // Check if the element is navigable and navigate to it with focus
            if (psiElement instanceof Navigatable && ((Navigatable) psiElement).canNavigate()) {
                ((Navigatable) psiElement).navigate(true);
                // True means navigation was requested with focus on the target, not that the
                // target editor finished opening.
                return true;
            }

            // A single match that cannot be navigated counts as failure, so the caller may still
            // try the editor-text name.
            return false;
        }

        // If multiple elements are found, present them in a popup for user selection
        NavigationUtil.getPsiElementPopup(
                matchingElements.toArray(new PsiElement[0]), decryptString(-32685, 17803)).showInFocusCenter();
        // Returns true as soon as the popup is shown, whether the user then picks an entry or
        // dismisses it. The HashSet gives the entries no stable order, so the list can differ
        // between runs.
        return true;
    }

    /**
     * Holds the strings after the first masking layer is removed. It has the same indexing as
     * DECODED_STRINGS and is not changed after the static initializer.
     */
    private static final String[] ENCODED_STRINGS;

    /**
     * A lazy cache. A null slot means decryptString has not yet finished that string, and a filled
     * slot is returned directly from then on.
     */
    private static final String[] DECODED_STRINGS;

    static {
        // Sized to match DECODED_STRINGS, because decryptString uses one index for both arrays.
        String[] decoded = new String[10];
        int count = 0;
        // The initializer reads segments out of two packed strings in turn. secondPart records
        // which one is being read, and segmentLength holds the length of the next segment.
        String packed = "";
        int packedLength = "".length();
        int segmentLength = 6;
        int offset = -1;
        boolean secondPart = false;
        while (true) {
            offset++;
            // For example, the first segment covers chars 0 to 5. Offset then becomes 6, the char
            // at 6 gives a length L, and the next segment covers chars 7 to 6+L.
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int position = 0;
            // Every segment is masked with a repeating seven-value key
            do {
                int mask;
                // The key repeats every seven characters, so position 8 uses the same mask as
                // position 1, because 8 % 7 is 1.
                switch (position % 7) {
                    case 0: {
                        mask = 101;
                        break;
                    }
                    case 1: {
                        mask = 47;
                        break;
                    }
                    case 2: {
                        mask = 21;
                        break;
                    }
                    case 3: {
                        mask = 64;
                        break;
                    }
                    case 4: {
                        mask = 74;
                        break;
                    }
                    case 5: {
                        mask = 7;
                        break;
                    }
                    default: {
                        mask = 60;
                        break;
                    }
                }
                // XOR with the same mask undoes itself, so applying this step twice returns the
                // original char.
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < chars.length);
            // Segments are stored in read order, so a segment's position across both packed
            // strings is the index decryptString later uses.
            decoded[count++] = new String(chars).intern();
            // Each following segment is prefixed by its length
            if ((offset += segmentLength) < packedLength) {
                // A char is widened to int here, so each segment's length is the numeric value of
                // the char that comes before it.
                segmentLength = packed.charAt(offset);
                continue;
            }
            // Ends after the second packed string runs out. The flag makes sure the reset below
            // happens only once.
            if (secondPart) {
                break;
            }
            // Continue with the second packed string
            packed = "";
            packedLength = "".length();
            segmentLength = 7;
            offset = -1;
            secondPart = true;
        }
        // Both arrays are assigned only after the loop, so decryptString, which runs after class
        // initialization, always sees them filled.
        ENCODED_STRINGS = decoded;
        // Every slot starts null, which tells decryptString to do the second unmasking on that
        // string's first request.
        DECODED_STRINGS = new String[10];
    }

    /**
     * Finishes the string at the index taken from n, using seed as the key. The first call for an
     * index does the work and every later call returns the cached result. The seed is not part of
     * the cache key, so any call after the first returns the cached value whatever seed it passes.
     */
    private static String decryptString(int n, int seed) {
        // Only the low 16 bits survive the mask. For example, n = 0x8052 XOR 0xFFFF8050 gives
        // 0xFFFF0002, and masking that leaves index 2. The index must fall within the ten slots.
        int index = (n ^ 0xFFFF8050) & 0xFFFF;
        // The null check is not synchronized, so two threads can both decode a string. Each writes
        // the same interned text, so the cached value does not change.
        if (DECODED_STRINGS[index] == null) {
            final char[] charArray = ENCODED_STRINGS[index].toCharArray();
            // The low byte of the first character picks a substitution value from this table and
            // replaces n with it. From here on, n no longer holds the caller's index.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    n = 214;
                    break;
                }
                case 1: {
                    n = 140;
                    break;
                }
                case 2: {
                    n = 54;
                    break;
                }
                case 3: {
                    n = 58;
                    break;
                }
                case 4: {
                    n = 117;
                    break;
                }
                case 5: {
                    n = 5;
                    break;
                }
                case 6: {
                    n = 91;
                    break;
                }
                case 7: {
                    n = 7;
                    break;
                }
                case 8: {
                    n = 30;
                    break;
                }
                case 9: {
                    n = 0;
                    break;
                }
                case 10: {
                    n = 215;
                    break;
                }
                case 11: {
                    n = 80;
                    break;
                }
                case 12: {
                    n = 56;
                    break;
                }
                case 13: {
                    n = 93;
                    break;
                }
                case 14: {
                    n = 57;
                    break;
                }
                case 15: {
                    n = 201;
                    break;
                }
                case 16: {
                    n = 184;
                    break;
                }
                case 17: {
                    n = 44;
                    break;
                }
                case 18: {
                    n = 153;
                    break;
                }
                case 19: {
                    n = 69;
                    break;
                }
                case 20: {
                    n = 127;
                    break;
                }
                case 21: {
                    n = 164;
                    break;
                }
                case 22: {
                    n = 118;
                    break;
                }
                case 23: {
                    n = 31;
                    break;
                }
                case 24: {
                    n = 232;
                    break;
                }
                case 25: {
                    n = 242;
                    break;
                }
                case 26: {
                    n = 72;
                    break;
                }
                case 27: {
                    n = 99;
                    break;
                }
                case 28: {
                    n = 106;
                    break;
                }
                case 29: {
                    n = 225;
                    break;
                }
                case 30: {
                    n = 180;
                    break;
                }
                case 31: {
                    n = 151;
                    break;
                }
                case 32: {
                    n = 168;
                    break;
                }
                case 33: {
                    n = 67;
                    break;
                }
                case 34: {
                    n = 92;
                    break;
                }
                case 35: {
                    n = 6;
                    break;
                }
                case 36: {
                    n = 97;
                    break;
                }
                case 37: {
                    n = 195;
                    break;
                }
                case 38: {
                    n = 157;
                    break;
                }
                case 39: {
                    n = 18;
                    break;
                }
                case 40: {
                    n = 53;
                    break;
                }
                case 41: {
                    n = 145;
                    break;
                }
                case 42: {
                    n = 163;
                    break;
                }
                case 43: {
                    n = 61;
                    break;
                }
                case 44: {
                    n = 135;
                    break;
                }
                case 45: {
                    n = 216;
                    break;
                }
                case 46: {
                    n = 212;
                    break;
                }
                case 47: {
                    n = 167;
                    break;
                }
                case 48: {
                    n = 100;
                    break;
                }
                case 49: {
                    n = 147;
                    break;
                }
                case 50: {
                    n = 66;
                    break;
                }
                case 51: {
                    n = 191;
                    break;
                }
                case 52: {
                    n = 45;
                    break;
                }
                case 53: {
                    n = 173;
                    break;
                }
                case 54: {
                    n = 208;
                    break;
                }
                case 55: {
                    n = 60;
                    break;
                }
                case 56: {
                    n = 55;
                    break;
                }
                case 57: {
                    n = 196;
                    break;
                }
                case 58: {
                    n = 23;
                    break;
                }
                case 59: {
                    n = 105;
                    break;
                }
                case 60: {
                    n = 41;
                    break;
                }
                case 61: {
                    n = 239;
                    break;
                }
                case 62: {
                    n = 247;
                    break;
                }
                case 63: {
                    n = 82;
                    break;
                }
                case 64: {
                    n = 126;
                    break;
                }
                case 65: {
                    n = 103;
                    break;
                }
                case 66: {
                    n = 10;
                    break;
                }
                case 67: {
                    n = 124;
                    break;
                }
                case 68: {
                    n = 123;
                    break;
                }
                case 69: {
                    n = 73;
                    break;
                }
                case 70: {
                    n = 175;
                    break;
                }
                case 71: {
                    n = 40;
                    break;
                }
                case 72: {
                    n = 1;
                    break;
                }
                case 73: {
                    n = 250;
                    break;
                }
                case 74: {
                    n = 189;
                    break;
                }
                case 75: {
                    n = 115;
                    break;
                }
                case 76: {
                    n = 25;
                    break;
                }
                case 77: {
                    n = 134;
                    break;
                }
                case 78: {
                    n = 86;
                    break;
                }
                case 79: {
                    n = 21;
                    break;
                }
                case 80: {
                    n = 101;
                    break;
                }
                case 81: {
                    n = 33;
                    break;
                }
                case 82: {
                    n = 144;
                    break;
                }
                case 83: {
                    n = 85;
                    break;
                }
                case 84: {
                    n = 149;
                    break;
                }
                case 85: {
                    n = 39;
                    break;
                }
                case 86: {
                    n = 119;
                    break;
                }
                case 87: {
                    n = 107;
                    break;
                }
                case 88: {
                    n = 172;
                    break;
                }
                case 89: {
                    n = 185;
                    break;
                }
                case 90: {
                    n = 63;
                    break;
                }
                case 91: {
                    n = 233;
                    break;
                }
                case 92: {
                    n = 160;
                    break;
                }
                case 93: {
                    n = 204;
                    break;
                }
                case 94: {
                    n = 112;
                    break;
                }
                case 95: {
                    n = 213;
                    break;
                }
                case 96: {
                    n = 78;
                    break;
                }
                case 97: {
                    n = 88;
                    break;
                }
                case 98: {
                    n = 211;
                    break;
                }
                case 99: {
                    n = 146;
                    break;
                }
                case 100: {
                    n = 13;
                    break;
                }
                case 101: {
                    n = 32;
                    break;
                }
                case 102: {
                    n = 249;
                    break;
                }
                case 103: {
                    n = 228;
                    break;
                }
                case 104: {
                    n = 95;
                    break;
                }
                case 105: {
                    n = 161;
                    break;
                }
                case 106: {
                    n = 217;
                    break;
                }
                case 107: {
                    n = 4;
                    break;
                }
                case 108: {
                    n = 176;
                    break;
                }
                case 109: {
                    n = 15;
                    break;
                }
                case 110: {
                    n = 188;
                    break;
                }
                case 111: {
                    n = 218;
                    break;
                }
                case 112: {
                    n = 71;
                    break;
                }
                case 113: {
                    n = 152;
                    break;
                }
                case 114: {
                    n = 200;
                    break;
                }
                case 115: {
                    n = 64;
                    break;
                }
                case 116: {
                    n = 245;
                    break;
                }
                case 117: {
                    n = 223;
                    break;
                }
                case 118: {
                    n = 50;
                    break;
                }
                case 119: {
                    n = 236;
                    break;
                }
                case 120: {
                    n = 138;
                    break;
                }
                case 121: {
                    n = 199;
                    break;
                }
                case 122: {
                    n = 148;
                    break;
                }
                case 123: {
                    n = 29;
                    break;
                }
                case 124: {
                    n = 94;
                    break;
                }
                case 125: {
                    n = 35;
                    break;
                }
                case 126: {
                    n = 210;
                    break;
                }
                case 127: {
                    n = 34;
                    break;
                }
                case 128: {
                    n = 125;
                    break;
                }
                case 129: {
                    n = 241;
                    break;
                }
                case 130: {
                    n = 77;
                    break;
                }
                case 131: {
                    n = 2;
                    break;
                }
                case 132: {
                    n = 19;
                    break;
                }
                case 133: {
                    n = 132;
                    break;
                }
                case 134: {
                    n = 178;
                    break;
                }
                case 135: {
                    n = 244;
                    break;
                }
                case 136: {
                    n = 51;
                    break;
                }
                case 137: {
                    n = 90;
                    break;
                }
                case 138: {
                    n = 14;
                    break;
                }
                case 139: {
                    n = 136;
                    break;
                }
                case 140: {
                    n = 207;
                    break;
                }
                case 141: {
                    n = 238;
                    break;
                }
                case 142: {
                    n = 155;
                    break;
                }
                case 143: {
                    n = 22;
                    break;
                }
                case 144: {
                    n = 81;
                    break;
                }
                case 145: {
                    n = 248;
                    break;
                }
                case 146: {
                    n = 104;
                    break;
                }
                case 147: {
                    n = 116;
                    break;
                }
                case 148: {
                    n = 219;
                    break;
                }
                case 149: {
                    n = 179;
                    break;
                }
                case 150: {
                    n = 111;
                    break;
                }
                case 151: {
                    n = 114;
                    break;
                }
                case 152: {
                    n = 89;
                    break;
                }
                case 153: {
                    n = 197;
                    break;
                }
                case 154: {
                    n = 37;
                    break;
                }
                case 155: {
                    n = 47;
                    break;
                }
                case 156: {
                    n = 70;
                    break;
                }
                case 157: {
                    n = 255;
                    break;
                }
                case 158: {
                    n = 65;
                    break;
                }
                case 159: {
                    n = 235;
                    break;
                }
                case 160: {
                    n = 170;
                    break;
                }
                case 161: {
                    n = 209;
                    break;
                }
                case 162: {
                    n = 222;
                    break;
                }
                case 163: {
                    n = 109;
                    break;
                }
                case 164: {
                    n = 246;
                    break;
                }
                case 165: {
                    n = 198;
                    break;
                }
                case 166: {
                    n = 220;
                    break;
                }
                case 167: {
                    n = 12;
                    break;
                }
                case 168: {
                    n = 162;
                    break;
                }
                case 169: {
                    n = 186;
                    break;
                }
                case 170: {
                    n = 62;
                    break;
                }
                case 171: {
                    n = 174;
                    break;
                }
                case 172: {
                    n = 26;
                    break;
                }
                case 173: {
                    n = 20;
                    break;
                }
                case 174: {
                    n = 139;
                    break;
                }
                case 175: {
                    n = 166;
                    break;
                }
                case 176: {
                    n = 16;
                    break;
                }
                case 177: {
                    n = 169;
                    break;
                }
                case 178: {
                    n = 108;
                    break;
                }
                case 179: {
                    n = 46;
                    break;
                }
                case 180: {
                    n = 231;
                    break;
                }
                case 181: {
                    n = 9;
                    break;
                }
                case 182: {
                    n = 74;
                    break;
                }
                case 183: {
                    n = 165;
                    break;
                }
                case 184: {
                    n = 49;
                    break;
                }
                case 185: {
                    n = 102;
                    break;
                }
                case 186: {
                    n = 224;
                    break;
                }
                case 187: {
                    n = 187;
                    break;
                }
                case 188: {
                    n = 203;
                    break;
                }
                case 189: {
                    n = 3;
                    break;
                }
                case 190: {
                    n = 83;
                    break;
                }
                case 191: {
                    n = 243;
                    break;
                }
                case 192: {
                    n = 130;
                    break;
                }
                case 193: {
                    n = 237;
                    break;
                }
                case 194: {
                    n = 59;
                    break;
                }
                case 195: {
                    n = 193;
                    break;
                }
                case 196: {
                    n = 234;
                    break;
                }
                case 197: {
                    n = 240;
                    break;
                }
                case 198: {
                    n = 177;
                    break;
                }
                case 199: {
                    n = 194;
                    break;
                }
                case 200: {
                    n = 252;
                    break;
                }
                case 201: {
                    n = 28;
                    break;
                }
                case 202: {
                    n = 110;
                    break;
                }
                case 203: {
                    n = 142;
                    break;
                }
                case 204: {
                    n = 227;
                    break;
                }
                case 205: {
                    n = 131;
                    break;
                }
                case 206: {
                    n = 52;
                    break;
                }
                case 207: {
                    n = 154;
                    break;
                }
                case 208: {
                    n = 68;
                    break;
                }
                case 209: {
                    n = 76;
                    break;
                }
                case 210: {
                    n = 253;
                    break;
                }
                case 211: {
                    n = 42;
                    break;
                }
                case 212: {
                    n = 226;
                    break;
                }
                case 213: {
                    n = 11;
                    break;
                }
                case 214: {
                    n = 113;
                    break;
                }
                case 215: {
                    n = 230;
                    break;
                }
                case 216: {
                    n = 36;
                    break;
                }
                case 217: {
                    n = 251;
                    break;
                }
                case 218: {
                    n = 79;
                    break;
                }
                case 219: {
                    n = 171;
                    break;
                }
                case 220: {
                    n = 229;
                    break;
                }
                case 221: {
                    n = 192;
                    break;
                }
                case 222: {
                    n = 17;
                    break;
                }
                case 223: {
                    n = 120;
                    break;
                }
                case 224: {
                    n = 143;
                    break;
                }
                case 225: {
                    n = 156;
                    break;
                }
                case 226: {
                    n = 48;
                    break;
                }
                case 227: {
                    n = 221;
                    break;
                }
                case 228: {
                    n = 122;
                    break;
                }
                case 229: {
                    n = 183;
                    break;
                }
                case 230: {
                    n = 24;
                    break;
                }
                case 231: {
                    n = 205;
                    break;
                }
                case 232: {
                    n = 75;
                    break;
                }
                case 233: {
                    n = 141;
                    break;
                }
                case 234: {
                    n = 159;
                    break;
                }
                case 235: {
                    n = 84;
                    break;
                }
                case 236: {
                    n = 129;
                    break;
                }
                case 237: {
                    n = 27;
                    break;
                }
                case 238: {
                    n = 206;
                    break;
                }
                case 239: {
                    n = 128;
                    break;
                }
                case 240: {
                    n = 98;
                    break;
                }
                case 241: {
                    n = 190;
                    break;
                }
                case 242: {
                    n = 87;
                    break;
                }
                case 243: {
                    n = 137;
                    break;
                }
                case 244: {
                    n = 181;
                    break;
                }
                case 245: {
                    n = 182;
                    break;
                }
                case 246: {
                    n = 158;
                    break;
                }
                case 247: {
                    n = 38;
                    break;
                }
                case 248: {
                    n = 8;
                    break;
                }
                case 249: {
                    n = 254;
                    break;
                }
                case 250: {
                    n = 121;
                    break;
                }
                case 251: {
                    n = 202;
                    break;
                }
                case 252: {
                    n = 43;
                    break;
                }
                case 253: {
                    n = 150;
                    break;
                }
                case 254: {
                    n = 96;
                    break;
                }
                // Taken only for byte value 255, the one value in the 0 to 255 range masked above
                // that has no case of its own.
                default: {
                    n = 133;
                    break;
                }
            }
            // Even and odd positions use separate rolling keys derived from the seed
            int evenKey = (seed & 0xFF) - n;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Built from the seed's second byte the same way. With seed 0x1234 and table value
            // 0x40, 0x12 - 0x40 = -46 wraps to 210.
            int oddKey = ((seed & 0xFFFF) >>> 8) - n;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Characters at even and odd positions each keep their own rolling key, so changing
            // one character changes every later result in its own sequence but not in the other.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    final int char1 = charArray[i];
                    charArray[i] = (char)(char1 ^ evenKey);
                    // The key rotates left by five bits within one byte and then mixes in the
                    // just-decoded character, because charArray[i] was already overwritten. For
                    // example, key 0x81 rotates to 0x30 before the mix. Updating it from the
                    // encoded character instead would give different output.
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ charArray[i]) & 0xFF;
                }
                else {
                    final int char2 = charArray[i];
                    charArray[i] = (char)(char2 ^ oddKey);
                    // Mirrors the even-position update, rotating and mixing in the just-decoded
                    // odd-position character.
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ charArray[i]) & 0xFF;
                }
            }
            // Interning makes repeated requests return the same String instance as the cached
            // slot.
            DECODED_STRINGS[index] = new String(charArray).intern();
        }
        // Returns the cached string, whether it was just decoded or filled by an earlier call.
        return DECODED_STRINGS[index];
    }
}
