/*
 * Adds gutter navigation icons for PSI elements in two languages, each picked by a language id
 * taken from the string table. For the first language it links a tag attribute value to Java
 * methods of that name in the module. For the second it tries an attribute or text reference, then
 * a JavaScript-text reference, then a short XML token, and stops at the first that adds an icon.
 * Every text-derived reference ends in addFileMarkers, which finds files by name in the module
 * first and then in the whole project. All literal strings come from decryptString, which decodes
 * entries of the table built in the static initializer.
 */
package unnamed;

import com.intellij.codeInsight.daemon.RelatedItemLineMarkerInfo;
import com.intellij.codeInsight.daemon.RelatedItemLineMarkerProvider;
import com.intellij.codeInsight.navigation.NavigationGutterIconBuilder;
import com.intellij.lang.javascript.psi.impl.JSFileImpl;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.progress.ProcessCanceledException;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.impl.java.stubs.index.JavaMethodNameIndex;
import com.intellij.psi.impl.source.xml.XmlTagImpl;
import com.intellij.psi.search.FilenameIndex;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlAttribute;
import com.intellij.psi.xml.XmlToken;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * The IDE calls collectNavigationMarkers for each PSI element it highlights, so each branch begins
 * with cheap checks and returns early before any index lookup.
 */
public class ReferenceNavigationMarkerProvider extends RelatedItemLineMarkerProvider {

    /**
     * Receives the errors that every branch catches, so a failure in one element's lookup is
     * logged instead of breaking highlighting.
     */
    private static final Logger logger;
    /**
     * Regular expression that addXmlAttributeMarkers hands to PatternUtil.findMatch to pull a
     * reference out of an element's text.
     */
    private static final String VALUE_PATTERN;
    private static final String REFERENCE_PATTERN;
    /**
     * The 33 chunks unpacked by the static block, each already XORed with the seven-value position
     * key; decryptString applies its second stage to them.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Same-sized cache that decryptString fills on first request, so slot i here always holds the
     * decoded form of ENCODED_STRINGS[i].
     */
    private static final String[] DECODED_STRINGS;

    // Unpacks the encoded string table: length-prefixed chunks from two blobs, each XOR-decoded
    static {
        // Thirty-three slots, matching DECODED_STRINGS; count is the next free slot and grows by
        // one per chunk.
        String[] strings = new String[33];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        // The first chunk's length is given as the char constant '\n' (10); every later length is
        // read from the blob char that follows the previous chunk.
        int chunkLength = '\n';
        // Starting at -1 lets the increment at the top of the loop land on 0; afterwards the same
        // increment skips the length char, so with a first length of 10 the length sits at index
        // 10 and the next chunk starts at 11.
        int offset = -1;
        boolean secondBlob = false;
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // A do-while runs at least once, so every chunk must hold at least one char or
            // chars[0] would be out of range.
            do {
                int key;
                // The key depends only on the position within the chunk modulo 7: index 0 and 7
                // use 16, index 8 uses 90, index 9 uses 9.
                switch (index % 7) {
                    case 0:
                        key = 16;
                        break;
                    case 1:
                        key = 90;
                        break;
                    case 2:
                        key = 9;
                        break;
                    case 3:
                        key = 84;
                        break;
                    case 4:
                        key = 94;
                        break;
                    case 5:
                        key = 119;
                        break;
                    default:
                        key = 46;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            // Interning makes equal table entries share one String instance.
            strings[count++] = new String(chars).intern();
            offset += chunkLength;
            // More chars remain, so the char at offset is the next chunk's length and the loop
            // continues with it.
            if (offset < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            // Both blobs are done once the second one runs out; the first time this point is
            // reached, the loop switches to the second blob, whose first chunk length is '\r'
            // (13), and resets offset to -1 for the same skip-by-one pattern.
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '\r';
            offset = -1;
            secondBlob = true;
        }
        // Both arrays must be assigned before the decryptString calls below, because decryptString
        // reads them; moving those calls earlier would throw NullPointerException during class
        // initialization.
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[33];
        REFERENCE_PATTERN = decryptString(20554, 20632);
        VALUE_PATTERN = decryptString(20555, -29260);
        // Assigned last; nothing in this initializer logs, so its position does not matter.
        logger = Logger.getInstance(ReferenceNavigationMarkerProvider.class);
    }

    @Override
    protected void collectNavigationMarkers(@NotNull PsiElement element,
            @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        // A global switch checked before any PSI access, so a disabled feature costs only this
        // call per element.
        if (!FeatureToggle.isEnabled()) {
            return;
        }
        if (element == null) {
            return;
        }
        // Elements without a context are dropped here; addMethodMarkers and addTokenTextMarkers
        // later call getContext() and depend on it being non-null.
        if (element.getContext() == null) {
            return;
        }
        // Blank elements never carry a reference, so they skip the language lookup and all pattern
        // work.
        if (EmptyChecks.isBlank(element.getText())) {
            return;
        }
        // Elements of the first language only ever get method markers and never reach the
        // file-reference chain below.
        if (decryptString(20563, -25341).equals(element.getContainingFile().getLanguage().getID())) {
            addMethodMarkers(element, result);
            return;
        }
        // Any language other than the two decoded ids is ignored.
        if (!decryptString(20552, -11634).equals(element.getContainingFile().getLanguage().getID())) {
            return;
        }
        // Each later strategy runs only if the earlier ones added nothing, so an element gets at
        // most one icon from this chain; addTokenTextMarkers is the last fallback.
        boolean addedMarker = addXmlAttributeMarkers(element, result);
        if (!addedMarker) {
            addedMarker = addJsTextMarkers(element, result);
        }
        if (addedMarker) {
            return;
        }
        addTokenTextMarkers(element, result);
    }

    /**
     * Matches only within the element's module; unlike addFileMarkers there is no project-wide
     * fallback, so an element outside any module gets no marker.
     */
    private void addMethodMarkers(@NotNull PsiElement element, @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        try {
            if (!NavigationSettings.getInstance(element.getProject()).getState().isMethodNavigationEnabled()) {
                return;
            }
            // Compares the context's string form with the configured set; the cast to XmlTagImpl
            // below depends on that set holding only forms produced by tags.
            if (!PluginConstants.statementTagTexts.contains(element.getContext().toString())) {
                return;
            }
            // Only child elements whose text begins with the decoded prefix qualify; the other
            // children of the same tag return here.
            if (!element.getText().startsWith(decryptString(20572, -10458))) {
                return;
            }
            String methodName = ((XmlTagImpl) element.getContext()).getAttributeValue(decryptString(20559, 26129));
            // A missing or empty attribute gives no name to look up, so nothing is searched.
            if (EmptyChecks.isEmpty(methodName)) {
                return;
            }
            Module module = ModuleUtilCore.findModuleForPsiElement(element);
            if (module == null) {
                return;
            }
            // The index returns every method with that simple name in the module, whatever its
            // class, so same-named methods from unrelated classes can all appear.
            Collection<PsiMethod> methods = JavaMethodNameIndex.getInstance()
                    .get(methodName, element.getProject(), GlobalSearchScope.moduleScope(module));
            if (EmptyChecks.isNotEmpty(methods)) {
                // prefer methods declared in a file with the same base name as the current one
                Set<PsiMethod> sameFileMethods = new HashSet<>();
                String expectedFileName = TextUtil.substringBefore(element.getContainingFile().getName(), "");
                for (PsiMethod method : methods) {
                    String fileName = TextUtil.substringBefore(method.getContainingFile().getName(), "");
                    if (fileName.equals(expectedFileName)) {
                        sameFileMethods.add(method);
                    }
                }
                NavigationGutterIconBuilder<PsiElement> builder = NavigationGutterIconBuilder.create(NavigationIcons.GUTTER);
                // Falls back to all found methods when none sits in a matching file; for example,
                // three hits with one in a matching file give one target, and three hits with none
                // matching give three.
                Collection<PsiMethod> targets = EmptyChecks.isNotEmpty(sameFileMethods) ? sameFileMethods : methods;
                result.add(builder.setTargets(targets).setTooltipText(decryptString(20565, 802))
                        .createLineMarkerInfo(element));
            }
        } catch (ProcessCanceledException e) {
            // Cancellation must reach the platform, so it is rethrown before the generic handler
            // can swallow it; every branch below does the same.
            throw e;
        } catch (Exception e) {
            logger.error(decryptString(20571, 13008), e);
        }
    }

    /**
     * Has two separate paths: an element whose string form equals a decoded name has a reference
     * pulled from its text, and an XmlAttribute named in eventHandlerAttributes is linked to
     * functions in a JavaScript file derived from the current file's name. Returns true only when
     * an icon was added.
     */
    private boolean addXmlAttributeMarkers(@NotNull PsiElement element, @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        try {
            // This switch gates both paths; the attribute path also needs the attribute switch
            // checked further down.
            if (!NavigationSettings.getInstance(element.getProject()).getState().isXmlNavigationEnabled()) {
                return false;
            }
            if (element.toString().equals(decryptString(20560, 9644))) {
                // Texts of 300 chars or more are refused here, while addJsTextMarkers refuses only
                // more than 300, so a 300-char element fails here but can still pass there.
                if (element.getTextLength() >= 300) {
                    return false;
                }
                String text = element.getText();
                // A plain contains test comes before the regular expression, so most elements skip
                // the regex entirely.
                if (!text.contains(decryptString(20570, 513))) {
                    return false;
                }
                String reference = PatternUtil.findMatch(text, VALUE_PATTERN);
                if (EmptyChecks.isBlank(reference)) {
                    return false;
                }
                if (reference.contains("")) {
                    reference = TextUtil.substringAfterLast(reference, "");
                }
                // The file lookup's result becomes this method's result, so a reference that finds
                // no file lets collectNavigationMarkers go on to the JavaScript-text strategy.
                return addFileMarkers(reference, element, result);
            }
            // Only attributes can take the event-handler path; anything else ends with false.
            if (!(element instanceof XmlAttribute)) {
                return false;
            }
            if (!NavigationSettings.getInstance(element.getProject()).getState().isAttributeNavigationEnabled()) {
                return false;
            }
            XmlAttribute attribute = (XmlAttribute) element;
            Project project = element.getProject();
            String name = TextUtil.defaultString(attribute.getName(), "");
            String value = TextUtil.defaultString(attribute.getValue(), "");
            // Attribute names outside the configured set fall through to the final return false
            // without a file search.
            if (PluginConstants.eventHandlerAttributes.contains(name)) {
                String fileName = element.getContainingFile().getName();
                String jsFileName = TextUtil.substringBefore(fileName, "") + decryptString(20553, -9399);
                PsiFile[] files = null;
                // Searches the module first and the whole project only when there is no module or
                // the module has no such file.
                Module module = ModuleUtilCore.findModuleForPsiElement(element);
                if (module != null) {
                    files = FilenameIndex.getFilesByName(project, jsFileName, GlobalSearchScope.moduleScope(module));
                }
                if (EmptyChecks.isEmpty(files)) {
                    files = FilenameIndex.getFilesByName(project, jsFileName, GlobalSearchScope.allScope(project));
                }
                if (EmptyChecks.isEmpty(files)) {
                    return false;
                }
                Set<PsiElement> targets = new HashSet<>();
                for (PsiFile file : files) {
                    // Each found file is cast to JSFileImpl; another file type throws
                    // ClassCastException, which the generic handler logs, leaving no icon.
                    JSFileImpl jsFile = (JSFileImpl) file;
                    // The visitor adds matching functions to the shared targets set, which keeps
                    // growing across files, so the first file that yields any target ends the loop
                    // and later files are not visited.
                    jsFile.accept(new MatchingFunctionVisitor(value, targets));
                    if (EmptyChecks.isNotEmpty(targets)) {
                        result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER).setTargets(targets)
                                .setTooltipText(decryptString(20568, 3985) + value + decryptString(20548, 11155))
                                .createLineMarkerInfo(element));
                        return true;
                    }
                }
            }
        } catch (ProcessCanceledException e) {
            throw e;
        } catch (Exception e) {
            logger.error(decryptString(20574, 31936), e);
        }
        // Reached on every path that adds no icon, including after an exception is logged.
        return false;
    }

    /**
     * Same extract-then-resolve steps as the text path of addXmlAttributeMarkers, but for a
     * different element kind and pattern; it runs only when that method added nothing.
     */
    private boolean addJsTextMarkers(@NotNull PsiElement element, @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        try {
            if (!NavigationSettings.getInstance(element.getProject()).getState().isJsNavigationEnabled()) {
                return false;
            }
            if (element == null) {
                return false;
            }
            // The element's string form must equal the decoded name exactly, or no pattern is
            // tried.
            if (!element.toString().equals(decryptString(20547, -1406))) {
                return false;
            }
            // Elements longer than 300 chars are skipped so the regex never runs over large text.
            if (element.getTextLength() > 300) {
                return false;
            }
            String text = element.getText();
            if (!text.contains(decryptString(20564, 24818))) {
                return false;
            }
            // The pattern comes from the string table; a blank match means no reference, so no
            // file lookup is made.
            String innerText = PatternUtil.findMatch(text, decryptString(20551, 23290));
            if (EmptyChecks.isBlank(innerText)) {
                return false;
            }
            if (innerText.contains("")) {
                innerText = TextUtil.substringAfterLast(innerText, "");
            }
            return addFileMarkers(innerText, element, result);
        } catch (ProcessCanceledException e) {
            throw e;
        } catch (Exception e) {
            logger.error(decryptString(20605, 30136), e);
            // Returning false after logging lets collectNavigationMarkers still try
            // addTokenTextMarkers.
            return false;
        }
    }

    /**
     * The last fallback and the only strategy with no NavigationSettings switch, so it runs
     * whenever the others add nothing.
     */
    private boolean addTokenTextMarkers(@NotNull PsiElement element, @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        try {
            // Accepts token texts of 7 to 99 chars: a 6-char token and a 100-char token both
            // return false.
            if (element.getTextLength() < 7) {
                return false;
            }
            if (element.getTextLength() >= 100) {
                return false;
            }
            if (!(element instanceof XmlToken)) {
                return false;
            }
            // The token must contain the decoded marker text before any regex work is done.
            if (!element.getText().contains(decryptString(20550, 21756))) {
                return false;
            }
            // The pattern runs over the enclosing element's text, not the token's, and group 1 of
            // the match becomes the reference, so a token holding only part of the reference can
            // still resolve it.
            String text = element.getContext().getText();
            return addFileMarkers(PatternUtil.findGroup(text, decryptString(20556, -23954), 1), element, result);
        } catch (ProcessCanceledException e) {
            throw e;
        } catch (Exception e) {
            logger.error(decryptString(20545, -6605), e);
        }
        return false;
    }

    /**
     * Treats the last segment of the reference as a file name and the part before it as an
     * optional directory hint; returns true only when an icon was added.
     */
    private boolean addFileMarkers(String text, @NotNull PsiElement element,
            @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
        try {
            // A blank reference ends the lookup before any index is queried.
            if (EmptyChecks.isBlank(text)) {
                return false;
            }
            String reference = text.trim();
            // directory to filter the search results to
            String directoryHint = null;
            String fileName;
            if (reference.contains("")) {
                fileName = TextUtil.substringAfterLast(reference, "");
                directoryHint = TextUtil.substringBefore(TextUtil.substringBeforeLast(reference, ""), "");
                // When the hint equals the file name it would filter nothing useful, so it is
                // dropped and every found file becomes a target.
                if (directoryHint.equals(fileName)) {
                    directoryHint = null;
                }
            } else {
                fileName = reference;
            }
            PsiFile[] files = null;
            // Tries the element's module first and falls back to the whole project only when there
            // is no module or the module has no file of that name.
            Module module = ModuleUtilCore.findModuleForPsiElement(element);
            if (module != null) {
                files = FilenameIndex.getFilesByName(element.getProject(), fileName, GlobalSearchScope.moduleScope(module));
            }
            if (EmptyChecks.isEmpty(files)) {
                files = FilenameIndex.getFilesByName(element.getProject(), fileName,
                        GlobalSearchScope.allScope(element.getProject()));
            }
            if (EmptyChecks.isNotEmpty(files)) {
                Set<PsiFile> matchingFiles = new HashSet<>();
                // Without a hint, every file with that name is a target of one icon.
                if (directoryHint == null) {
                    result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER).setTargets(files)
                            .setTooltipText(decryptString(20568, 3985) + fileName + decryptString(20567, 12659))
                            .createLineMarkerInfo(element));
                    return true;
                }
                for (PsiFile psiFile : files) {
                    // Backslashes in the directory text become forward slashes, so a hint written
                    // with slashes also matches Windows paths; because the test is substring
                    // containment, a hint sub also matches a directory such as /src/sub/extra.
                    if (psiFile.getContainingDirectory().toString().replace('\\', '/').contains(directoryHint)) {
                        matchingFiles.add(psiFile);
                    }
                }
                if (EmptyChecks.isNotEmpty(matchingFiles)) {
                    result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER).setTargets(matchingFiles)
                            .setTooltipText(decryptString(20568, 3985) + fileName + decryptString(20567, 12659))
                            .createLineMarkerInfo(element));
                    return true;
                }
                // Files were found but none lies under the hinted directory, so no icon is added
                // and the caller may try its next strategy.
                return false;
            }
            return false;
        } catch (ProcessCanceledException e) {
            throw e;
        } catch (Exception e) {
            logger.error(decryptString(20566, 13178), e);
            return false;
        }
    }

    /**
     * Returns the table entry picked by id, decoding each slot at most once and caching it; seed
     * supplies the two starting key bytes for even and odd positions.
     */
    private static String decryptString(int id, int seed) {
        // The XOR and 16-bit mask turn id into a slot: 20554 maps to 23 and 20605 to 32, so the
        // ids used here must map into 0..32 or the array access throws.
        int index = (id ^ 0x505d) & 0xffff;
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            int key;
            // The low byte of the entry's first char picks a base key from a 256-case table, with
            // default covering 255; an empty entry would throw here.
            switch (chars[0] & 0xff) {
                case 0: key = 40; break;
                case 1: key = 204; break;
                case 2: key = 138; break;
                case 3: key = 112; break;
                case 4: key = 164; break;
                case 5: key = 205; break;
                case 6: key = 69; break;
                case 7: key = 189; break;
                case 8: key = 127; break;
                case 9: key = 193; break;
                case 10: key = 71; break;
                case 11: key = 130; break;
                case 12: key = 218; break;
                case 13: key = 177; break;
                case 14: key = 242; break;
                case 15: key = 184; break;
                case 16: key = 45; break;
                case 17: key = 163; break;
                case 18: key = 187; break;
                case 19: key = 123; break;
                case 20: key = 207; break;
                case 21: key = 107; break;
                case 22: key = 144; break;
                case 23: key = 141; break;
                case 24: key = 92; break;
                case 25: key = 194; break;
                case 26: key = 89; break;
                case 27: key = 155; break;
                case 28: key = 20; break;
                case 29: key = 143; break;
                case 30: key = 165; break;
                case 31: key = 198; break;
                case 32: key = 80; break;
                case 33: key = 197; break;
                case 34: key = 78; break;
                case 35: key = 160; break;
                case 36: key = 58; break;
                case 37: key = 67; break;
                case 38: key = 173; break;
                case 39: key = 129; break;
                case 40: key = 179; break;
                case 41: key = 172; break;
                case 42: key = 13; break;
                case 43: key = 225; break;
                case 44: key = 108; break;
                case 45: key = 214; break;
                case 46: key = 33; break;
                case 47: key = 93; break;
                case 48: key = 241; break;
                case 49: key = 103; break;
                case 50: key = 175; break;
                case 51: key = 19; break;
                case 52: key = 64; break;
                case 53: key = 83; break;
                case 54: key = 90; break;
                case 55: key = 151; break;
                case 56: key = 77; break;
                case 57: key = 208; break;
                case 58: key = 240; break;
                case 59: key = 29; break;
                case 60: key = 7; break;
                case 61: key = 81; break;
                case 62: key = 2; break;
                case 63: key = 162; break;
                case 64: key = 4; break;
                case 65: key = 15; break;
                case 66: key = 142; break;
                case 67: key = 180; break;
                case 68: key = 99; break;
                case 69: key = 72; break;
                case 70: key = 14; break;
                case 71: key = 104; break;
                case 72: key = 109; break;
                case 73: key = 42; break;
                case 74: key = 55; break;
                case 75: key = 200; break;
                case 76: key = 54; break;
                case 77: key = 231; break;
                case 78: key = 199; break;
                case 79: key = 50; break;
                case 80: key = 254; break;
                case 81: key = 57; break;
                case 82: key = 3; break;
                case 83: key = 24; break;
                case 84: key = 182; break;
                case 85: key = 46; break;
                case 86: key = 117; break;
                case 87: key = 196; break;
                case 88: key = 47; break;
                case 89: key = 135; break;
                case 90: key = 250; break;
                case 91: key = 237; break;
                case 92: key = 56; break;
                case 93: key = 26; break;
                case 94: key = 8; break;
                case 95: key = 115; break;
                case 96: key = 246; break;
                case 97: key = 238; break;
                case 98: key = 220; break;
                case 99: key = 21; break;
                case 100: key = 84; break;
                case 101: key = 27; break;
                case 102: key = 75; break;
                case 103: key = 192; break;
                case 104: key = 251; break;
                case 105: key = 18; break;
                case 106: key = 209; break;
                case 107: key = 150; break;
                case 108: key = 136; break;
                case 109: key = 147; break;
                case 110: key = 61; break;
                case 111: key = 102; break;
                case 112: key = 213; break;
                case 113: key = 252; break;
                case 114: key = 125; break;
                case 115: key = 227; break;
                case 116: key = 66; break;
                case 117: key = 195; break;
                case 118: key = 101; break;
                case 119: key = 248; break;
                case 120: key = 38; break;
                case 121: key = 79; break;
                case 122: key = 22; break;
                case 123: key = 131; break;
                case 124: key = 35; break;
                case 125: key = 222; break;
                case 126: key = 73; break;
                case 127: key = 211; break;
                case 128: key = 233; break;
                case 129: key = 226; break;
                case 130: key = 157; break;
                case 131: key = 178; break;
                case 132: key = 31; break;
                case 133: key = 95; break;
                case 134: key = 145; break;
                case 135: key = 118; break;
                case 136: key = 41; break;
                case 137: key = 44; break;
                case 138: key = 70; break;
                case 139: key = 158; break;
                case 140: key = 65; break;
                case 141: key = 137; break;
                case 142: key = 91; break;
                case 143: key = 82; break;
                case 144: key = 154; break;
                case 145: key = 25; break;
                case 146: key = 190; break;
                case 147: key = 94; break;
                case 148: key = 186; break;
                case 149: key = 168; break;
                case 150: key = 68; break;
                case 151: key = 185; break;
                case 152: key = 253; break;
                case 153: key = 96; break;
                case 154: key = 134; break;
                case 155: key = 236; break;
                case 156: key = 174; break;
                case 157: key = 5; break;
                case 158: key = 224; break;
                case 159: key = 113; break;
                case 160: key = 1; break;
                case 161: key = 114; break;
                case 162: key = 49; break;
                case 163: key = 235; break;
                case 164: key = 100; break;
                case 165: key = 28; break;
                case 166: key = 98; break;
                case 167: key = 210; break;
                case 168: key = 217; break;
                case 169: key = 183; break;
                case 170: key = 169; break;
                case 171: key = 239; break;
                case 172: key = 203; break;
                case 173: key = 191; break;
                case 174: key = 139; break;
                case 175: key = 161; break;
                case 176: key = 170; break;
                case 177: key = 216; break;
                case 178: key = 255; break;
                case 179: key = 76; break;
                case 180: key = 30; break;
                case 181: key = 176; break;
                case 182: key = 188; break;
                case 183: key = 181; break;
                case 184: key = 12; break;
                case 185: key = 124; break;
                case 186: key = 116; break;
                case 187: key = 229; break;
                case 188: key = 244; break;
                case 189: key = 43; break;
                case 190: key = 39; break;
                case 191: key = 247; break;
                case 192: key = 59; break;
                case 193: key = 63; break;
                case 194: key = 166; break;
                case 195: key = 230; break;
                case 196: key = 23; break;
                case 197: key = 60; break;
                case 198: key = 9; break;
                case 199: key = 249; break;
                case 200: key = 202; break;
                case 201: key = 16; break;
                case 202: key = 243; break;
                case 203: key = 52; break;
                case 204: key = 126; break;
                case 205: key = 156; break;
                case 206: key = 87; break;
                case 207: key = 228; break;
                case 208: key = 17; break;
                case 209: key = 128; break;
                case 210: key = 6; break;
                case 211: key = 85; break;
                case 212: key = 215; break;
                case 213: key = 0; break;
                case 214: key = 37; break;
                case 215: key = 148; break;
                case 216: key = 36; break;
                case 217: key = 86; break;
                case 218: key = 34; break;
                case 219: key = 234; break;
                case 220: key = 152; break;
                case 221: key = 11; break;
                case 222: key = 219; break;
                case 223: key = 232; break;
                case 224: key = 245; break;
                case 225: key = 206; break;
                case 226: key = 133; break;
                case 227: key = 51; break;
                case 228: key = 111; break;
                case 229: key = 153; break;
                case 230: key = 88; break;
                case 231: key = 74; break;
                case 232: key = 53; break;
                case 233: key = 119; break;
                case 234: key = 10; break;
                case 235: key = 171; break;
                case 236: key = 62; break;
                case 237: key = 159; break;
                case 238: key = 223; break;
                case 239: key = 106; break;
                case 240: key = 212; break;
                case 241: key = 167; break;
                case 242: key = 132; break;
                case 243: key = 105; break;
                case 244: key = 32; break;
                case 245: key = 221; break;
                case 246: key = 140; break;
                case 247: key = 149; break;
                case 248: key = 121; break;
                case 249: key = 110; break;
                case 250: key = 120; break;
                case 251: key = 201; break;
                case 252: key = 122; break;
                case 253: key = 48; break;
                case 254: key = 146; break;
                default: key = 97; break;
            }
            // The low seed byte minus the base key, wrapped into 0..255: with a low byte of 152
            // and a base key of 200 the result is -48, then 208.
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Masking to 16 bits first makes negative seeds work: -29260 & 0xffff is 36276, whose
            // high byte is 141.
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate key streams; after each char the key is rotated
            // right by 3 within 8 bits and XORed with the char just decoded, so each char depends
            // on every earlier char in its stream, for example key 0x01 rotates to 0x20.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so later calls for the same id return the same instance without
            // decoding again.
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }
}
