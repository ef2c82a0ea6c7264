/*
 * Adds gutter navigation markers to method names in Java interfaces, pointing at matching
 * statement tags in XML files of the same module. collectNavigationMarkers screens each PSI
 * element and passes qualifying method identifiers to addXmlNavigationMarkers. That method first
 * searches XML files looked up by a name built from the Java file name, and only when none exist
 * does it scan every file of a standard file type in the module. Every literal string comes from a
 * table unpacked once in the static initializer and decoded lazily, slot by slot, by
 * decryptString. The static flag ImportLineMarkerProvider.bypass is read at the start of both
 * methods and lets execution pass the guards.
 */
package unnamed;

import com.intellij.codeInsight.daemon.RelatedItemLineMarkerInfo;
import com.intellij.codeInsight.daemon.RelatedItemLineMarkerProvider;
import com.intellij.codeInsight.navigation.NavigationGutterIconBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiIdentifier;
import com.intellij.psi.PsiInvalidElementAccessException;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiMethod;
import com.intellij.psi.impl.source.PsiJavaFileImpl;
import com.intellij.psi.impl.source.xml.XmlFileImpl;
import com.intellij.psi.search.FileTypeIndex;
import com.intellij.psi.search.FilenameIndex;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlTag;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * IntelliJ calls collectNavigationMarkers once per PSI element of a file being highlighted, so
 * every check before the XML search runs very often and is ordered from cheapest to most specific.
 */
public class JavaClassXmlLineMarkerProvider extends RelatedItemLineMarkerProvider {
   /**
    * Holds the unpacked but still encoded strings, one per slot; it is filled by the static
    * initializer and never changed afterwards.
    */
   private static final String[] strings;

   /**
    * Assigned last in the static initializer, after both string arrays exist, and used only to
    * report invalid PSI access.
    */
   private static final Logger logger;
   /**
    * Cache with the same length as strings; a slot stays null until decryptString first decodes
    * it, and afterwards holds the interned result.
    */
   private static final String[] decodedStrings;

   // Decodes the encrypted string at the given index and caches the result.
   private static String decryptString(int i, int j) {
      // The first argument is XORed with a fixed mask and cut to 16 bits to give the slot, so a
      // caller must pass a value whose result lies within the 13 slots or the array access throws.
      int index = (i ^ 0x712c) & 0xffff;
      // Decoding happens only on the first request for a slot; later calls skip straight to the
      // cached value at the return.
      if (decodedStrings[index] == null) {
         char[] data = strings[index].toCharArray();
         int seed;
         // The seed is chosen from the low byte of the first encoded character, read before the
         // loop below overwrites that character; the default branch covers the one byte value that
         // has no case.
         switch(data[0] & 255) {
         case 0:
            seed = 23;
            break;
         case 1:
            seed = 194;
            break;
         case 2:
            seed = 126;
            break;
         case 3:
            seed = 65;
            break;
         case 4:
            seed = 214;
            break;
         case 5:
            seed = 35;
            break;
         case 6:
            seed = 225;
            break;
         case 7:
            seed = 18;
            break;
         case 8:
            seed = 62;
            break;
         case 9:
            seed = 44;
            break;
         case 10:
            seed = 119;
            break;
         case 11:
            seed = 136;
            break;
         case 12:
            seed = 185;
            break;
         case 13:
            seed = 110;
            break;
         case 14:
            seed = 235;
            break;
         case 15:
            seed = 250;
            break;
         case 16:
            seed = 208;
            break;
         case 17:
            seed = 186;
            break;
         case 18:
            seed = 2;
            break;
         case 19:
            seed = 210;
            break;
         case 20:
            seed = 215;
            break;
         case 21:
            seed = 211;
            break;
         case 22:
            seed = 217;
            break;
         case 23:
            seed = 236;
            break;
         case 24:
            seed = 150;
            break;
         case 25:
            seed = 82;
            break;
         case 26:
            seed = 133;
            break;
         case 27:
            seed = 254;
            break;
         case 28:
            seed = 246;
            break;
         case 29:
            seed = 203;
            break;
         case 30:
            seed = 135;
            break;
         case 31:
            seed = 161;
            break;
         case 32:
            seed = 123;
            break;
         case 33:
            seed = 66;
            break;
         case 34:
            seed = 239;
            break;
         case 35:
            seed = 81;
            break;
         case 36:
            seed = 48;
            break;
         case 37:
            seed = 209;
            break;
         case 38:
            seed = 229;
            break;
         case 39:
            seed = 131;
            break;
         case 40:
            seed = 37;
            break;
         case 41:
            seed = 73;
            break;
         case 42:
            seed = 17;
            break;
         case 43:
            seed = 202;
            break;
         case 44:
            seed = 8;
            break;
         case 45:
            seed = 42;
            break;
         case 46:
            seed = 205;
            break;
         case 47:
            seed = 30;
            break;
         case 48:
            seed = 140;
            break;
         case 49:
            seed = 29;
            break;
         case 50:
            seed = 170;
            break;
         case 51:
            seed = 67;
            break;
         case 52:
            seed = 96;
            break;
         case 53:
            seed = 63;
            break;
         case 54:
            seed = 245;
            break;
         case 55:
            seed = 69;
            break;
         case 56:
            seed = 153;
            break;
         case 57:
            seed = 199;
            break;
         case 58:
            seed = 13;
            break;
         case 59:
            seed = 90;
            break;
         case 60:
            seed = 86;
            break;
         case 61:
            seed = 212;
            break;
         case 62:
            seed = 141;
            break;
         case 63:
            seed = 157;
            break;
         case 64:
            seed = 113;
            break;
         case 65:
            seed = 233;
            break;
         case 66:
            seed = 4;
            break;
         case 67:
            seed = 34;
            break;
         case 68:
            seed = 156;
            break;
         case 69:
            seed = 196;
            break;
         case 70:
            seed = 88;
            break;
         case 71:
            seed = 64;
            break;
         case 72:
            seed = 92;
            break;
         case 73:
            seed = 114;
            break;
         case 74:
            seed = 247;
            break;
         case 75:
            seed = 216;
            break;
         case 76:
            seed = 191;
            break;
         case 77:
            seed = 109;
            break;
         case 78:
            seed = 71;
            break;
         case 79:
            seed = 87;
            break;
         case 80:
            seed = 182;
            break;
         case 81:
            seed = 80;
            break;
         case 82:
            seed = 95;
            break;
         case 83:
            seed = 228;
            break;
         case 84:
            seed = 41;
            break;
         case 85:
            seed = 219;
            break;
         case 86:
            seed = 227;
            break;
         case 87:
            seed = 173;
            break;
         case 88:
            seed = 184;
            break;
         case 89:
            seed = 171;
            break;
         case 90:
            seed = 248;
            break;
         case 91:
            seed = 57;
            break;
         case 92:
            seed = 102;
            break;
         case 93:
            seed = 118;
            break;
         case 94:
            seed = 143;
            break;
         case 95:
            seed = 183;
            break;
         case 96:
            seed = 159;
            break;
         case 97:
            seed = 175;
            break;
         case 98:
            seed = 50;
            break;
         case 99:
            seed = 165;
            break;
         case 100:
            seed = 22;
            break;
         case 101:
            seed = 31;
            break;
         case 102:
            seed = 28;
            break;
         case 103:
            seed = 106;
            break;
         case 104:
            seed = 238;
            break;
         case 105:
            seed = 181;
            break;
         case 106:
            seed = 132;
            break;
         case 107:
            seed = 164;
            break;
         case 108:
            seed = 167;
            break;
         case 109:
            seed = 14;
            break;
         case 110:
            seed = 112;
            break;
         case 111:
            seed = 101;
            break;
         case 112:
            seed = 120;
            break;
         case 113:
            seed = 38;
            break;
         case 114:
            seed = 149;
            break;
         case 115:
            seed = 54;
            break;
         case 116:
            seed = 188;
            break;
         case 117:
            seed = 200;
            break;
         case 118:
            seed = 172;
            break;
         case 119:
            seed = 124;
            break;
         case 120:
            seed = 0;
            break;
         case 121:
            seed = 1;
            break;
         case 122:
            seed = 213;
            break;
         case 123:
            seed = 85;
            break;
         case 124:
            seed = 10;
            break;
         case 125:
            seed = 249;
            break;
         case 126:
            seed = 221;
            break;
         case 127:
            seed = 158;
            break;
         case 128:
            seed = 99;
            break;
         case 129:
            seed = 76;
            break;
         case 130:
            seed = 192;
            break;
         case 131:
            seed = 148;
            break;
         case 132:
            seed = 139;
            break;
         case 133:
            seed = 12;
            break;
         case 134:
            seed = 151;
            break;
         case 135:
            seed = 232;
            break;
         case 136:
            seed = 231;
            break;
         case 137:
            seed = 40;
            break;
         case 138:
            seed = 243;
            break;
         case 139:
            seed = 9;
            break;
         case 140:
            seed = 15;
            break;
         case 141:
            seed = 190;
            break;
         case 142:
            seed = 242;
            break;
         case 143:
            seed = 137;
            break;
         case 144:
            seed = 94;
            break;
         case 145:
            seed = 36;
            break;
         case 146:
            seed = 33;
            break;
         case 147:
            seed = 21;
            break;
         case 148:
            seed = 105;
            break;
         case 149:
            seed = 201;
            break;
         case 150:
            seed = 46;
            break;
         case 151:
            seed = 89;
            break;
         case 152:
            seed = 162;
            break;
         case 153:
            seed = 198;
            break;
         case 154:
            seed = 177;
            break;
         case 155:
            seed = 53;
            break;
         case 156:
            seed = 79;
            break;
         case 157:
            seed = 169;
            break;
         case 158:
            seed = 180;
            break;
         case 159:
            seed = 16;
            break;
         case 160:
            seed = 147;
            break;
         case 161:
            seed = 20;
            break;
         case 162:
            seed = 138;
            break;
         case 163:
            seed = 125;
            break;
         case 164:
            seed = 75;
            break;
         case 165:
            seed = 163;
            break;
         case 166:
            seed = 127;
            break;
         case 167:
            seed = 134;
            break;
         case 168:
            seed = 107;
            break;
         case 169:
            seed = 103;
            break;
         case 170:
            seed = 52;
            break;
         case 171:
            seed = 117;
            break;
         case 172:
            seed = 152;
            break;
         case 173:
            seed = 11;
            break;
         case 174:
            seed = 168;
            break;
         case 175:
            seed = 129;
            break;
         case 176:
            seed = 122;
            break;
         case 177:
            seed = 197;
            break;
         case 178:
            seed = 255;
            break;
         case 179:
            seed = 45;
            break;
         case 180:
            seed = 155;
            break;
         case 181:
            seed = 61;
            break;
         case 182:
            seed = 78;
            break;
         case 183:
            seed = 116;
            break;
         case 184:
            seed = 220;
            break;
         case 185:
            seed = 6;
            break;
         case 186:
            seed = 74;
            break;
         case 187:
            seed = 97;
            break;
         case 188:
            seed = 59;
            break;
         case 189:
            seed = 39;
            break;
         case 190:
            seed = 218;
            break;
         case 191:
            seed = 130;
            break;
         case 192:
            seed = 72;
            break;
         case 193:
            seed = 26;
            break;
         case 194:
            seed = 93;
            break;
         case 195:
            seed = 104;
            break;
         case 196:
            seed = 222;
            break;
         case 197:
            seed = 43;
            break;
         case 198:
            seed = 206;
            break;
         case 199:
            seed = 154;
            break;
         case 200:
            seed = 179;
            break;
         case 201:
            seed = 193;
            break;
         case 202:
            seed = 207;
            break;
         case 203:
            seed = 195;
            break;
         case 204:
            seed = 32;
            break;
         case 205:
            seed = 84;
            break;
         case 206:
            seed = 49;
            break;
         case 207:
            seed = 91;
            break;
         case 208:
            seed = 98;
            break;
         case 209:
            seed = 51;
            break;
         case 210:
            seed = 5;
            break;
         case 211:
            seed = 166;
            break;
         case 212:
            seed = 144;
            break;
         case 213:
            seed = 189;
            break;
         case 214:
            seed = 121;
            break;
         case 215:
            seed = 47;
            break;
         case 216:
            seed = 58;
            break;
         case 217:
            seed = 25;
            break;
         case 218:
            seed = 234;
            break;
         case 219:
            seed = 108;
            break;
         case 220:
            seed = 160;
            break;
         case 221:
            seed = 111;
            break;
         case 222:
            seed = 24;
            break;
         case 223:
            seed = 83;
            break;
         case 224:
            seed = 226;
            break;
         case 225:
            seed = 100;
            break;
         case 226:
            seed = 204;
            break;
         case 227:
            seed = 142;
            break;
         case 228:
            seed = 237;
            break;
         case 229:
            seed = 241;
            break;
         case 230:
            seed = 174;
            break;
         case 231:
            seed = 252;
            break;
         case 232:
            seed = 145;
            break;
         case 233:
            seed = 115;
            break;
         case 234:
            seed = 224;
            break;
         case 235:
            seed = 27;
            break;
         case 236:
            seed = 77;
            break;
         case 237:
            seed = 128;
            break;
         case 238:
            seed = 3;
            break;
         case 239:
            seed = 178;
            break;
         case 240:
            seed = 146;
            break;
         case 241:
            seed = 176;
            break;
         case 242:
            seed = 251;
            break;
         case 243:
            seed = 68;
            break;
         case 244:
            seed = 70;
            break;
         case 245:
            seed = 19;
            break;
         case 246:
            seed = 244;
            break;
         case 247:
            seed = 223;
            break;
         case 248:
            seed = 240;
            break;
         case 249:
            seed = 56;
            break;
         case 250:
            seed = 7;
            break;
         case 251:
            seed = 55;
            break;
         case 252:
            seed = 60;
            break;
         case 253:
            seed = 253;
            break;
         case 254:
            seed = 187;
            break;
         default:
            seed = 230;
         }

         // The even-position key is the low byte of the second argument minus the seed, wrapped
         // into 0..255; for example a low byte of 10 and a seed of 23 give -13, which becomes 243.
         int evenKey = (j & 255) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The odd-position key uses the upper byte of the low 16 bits of the second argument,
         // with the same subtraction and wrap-around as the even key.
         int oddKey = ((j & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Characters at even and odd positions are decoded with two independent running keys, so
         // each output character depends on every earlier decoded character of the same parity and
         // the whole string must be decoded in order from the start.
         for(int k = 0; k < data.length; ++k) {
            if (k % 2 == 0) {
               data[k] = (char)(data[k] ^ evenKey);
               // The key is rotated right by three bits within eight bits, then mixed with the
               // character just decoded and masked back to a byte, which keeps the key in 0..255
               // even if the character exceeds that range.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[k]) & 255;
            } else {
               data[k] = (char)(data[k] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[k]) & 255;
            }
         }

         // Interning means repeated lookups of the same slot return one shared instance.
         decodedStrings[index] = (new String(data)).intern();
      }

      return decodedStrings[index];
   }

   /**
    * Returns without adding anything unless the feature toggle is on and the project setting or
    * the bypass flag allows it; the element must also be an identifier whose parent is a method,
    * inside a Java file whose first class is an interface.
    */
   protected void collectNavigationMarkers(@NotNull PsiElement element, Collection<? super RelatedItemLineMarkerInfo<?>> result) {
      // Read once per call, so a change to the flag during the call has no effect until the next
      // element.
      boolean bypass = ImportLineMarkerProvider.bypass;

      try {
         // Reads the per-project navigation setting first; the toggle check follows in the same
         // condition.
         boolean enabled = NavigationSettings.getInstance(element.getProject()).getState().isEnabled();
         if (FeatureToggle.isEnabled() && (enabled || bypass)) {
            if (element.getContainingFile() != null || bypass) {
               // Only Java source files qualify, since the identifier built later needs the
               // package name and the file name of a Java file.
               if (element.getContainingFile() instanceof PsiJavaFileImpl || bypass) {
                  PsiJavaFileImpl psiFile = (PsiJavaFileImpl)element.getContainingFile();
                  PsiClass[] classes = psiFile.getClasses();
                  // A Java file with no top-level classes gets no markers.
                  if (EmptyChecks.isNotEmpty(classes)) {
                     // Only the first top-level class is tested, so an interface declared after a
                     // class in the same file is not considered.
                     if (classes[0].isInterface() || bypass) {
                        if (element instanceof PsiIdentifier || bypass) {
                           // Requiring the identifier's parent to be a method limits markers to
                           // method names, leaving out parameter, type or field identifiers.
                           if (element.getParent() instanceof PsiMethod || bypass) {
                              this.addXmlNavigationMarkers(element, result);
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (PsiInvalidElementAccessException e) {
         // An element invalidated while being inspected is logged with its exception and simply
         // gets no marker; other exceptions are not caught here.
         logger.error(decryptString(28975, 30108), e);
      }

   }

   /**
    * Gathers XML sub tags that match this method and, if any are found, adds one marker whose
    * targets are all of them. The found flag leaves the labelled block by break, and Java's
    * definite assignment rules require every exit path to set it before it is read.
    */
   private void addXmlNavigationMarkers(@NotNull PsiElement element, @NotNull Collection<? super RelatedItemLineMarkerInfo<?>> result) {
      boolean bypass = ImportLineMarkerProvider.bypass;

      // The cast relies on collectNavigationMarkers having already checked the file type.
      PsiJavaFileImpl javaFile = (PsiJavaFileImpl)element.getContainingFile();
      String packageName = javaFile.getPackageName();
      String javaFileName = javaFile.getName();
      // The identifier is the package name followed by the Java file name with a suffix removed;
      // it is compared with an attribute of each candidate XML root tag.
      String identifier = packageName + "" + TextUtil.removeSuffix(javaFileName, decryptString(28973, -14323));
      Project project = element.getProject();
      String fileName = element.getContainingFile().getName();
      String baseFileName = TextUtil.removeSuffix(fileName, "");
      // The element is the method's identifier, so its text is the method name matched against the
      // sub tag attribute below.
      String elementName = element.getText();
      // Without a module there is no scope to search, so the method returns before building one.
      Module module = ModuleUtilCore.findModuleForPsiElement(element);
      if (module == null && !bypass) {
         return;
      }

      // Both the name-based lookup and the file-type scan are confined to this module, so XML
      // files in other modules are never linked.
      GlobalSearchScope searchScope = GlobalSearchScope.moduleScope(module);
      // A set, so a tag reached twice is stored once and the marker shows it as a single target.
      Set<PsiElement> target = new HashSet<>();
      // Looks up XML files whose exact name is the Java file's base name plus a decoded suffix;
      // this is the cheap first attempt before the full scan.
      PsiFile[] xmls = FilenameIndex.getFilesByName(project, baseFileName + decryptString(28966, 8558), searchScope);
      boolean found;

      collect:
      {
         // XML files named after the Java file are searched first; all XML files only when there are none
         if (bypass || EmptyChecks.isNotEmpty(xmls)) {
            for (PsiFile xml : xmls) {
               XmlFileImpl xmlFileImpl = (XmlFileImpl)xml;
               XmlTag xmlTag = xmlFileImpl.getRootTag();
               if (xmlTag == null && !bypass) {
                  continue;
               }

               // A root tag without this attribute yields null, and equals on the identifier then
               // returns false, so such files are skipped.
               String inIdentifier = xmlTag.getAttributeValue(decryptString(28960, -18706));
               boolean sameIdentifier = identifier.equals(inIdentifier);
               // With bypass set, the first file decides the result from the identifier comparison
               // alone, and its sub tags are never examined.
               if (bypass) {
                  found = sameIdentifier;
                  break collect;
               }

               if (!sameIdentifier) {
                  continue;
               }

               // Only direct children of the root tag are examined; nested tags are not searched.
               XmlTag[] subTags = xmlTag.getSubTags();
               if (EmptyChecks.isEmpty(subTags)) {
                  continue;
               }

               for (XmlTag subTag : subTags) {
                  // Tag names are lower-cased before checking the set in PluginConstants, so a tag
                  // written in any letter case still matches; the attribute comparison with the
                  // method name is exact.
                  if (PluginConstants.statementTagNames.contains(subTag.getName().toLowerCase())
                        && elementName.equals(subTag.getAttributeValue(decryptString(28974, 24009)))) {
                     target.add(subTag);
                     // Stops at the first matching sub tag of this file, so at most one target is
                     // taken from each XML file.
                     break;
                  }
               }
            }

            // When name-based files existed, the result comes from them alone, even if none
            // matched, and the file-type scan below is skipped.
            if (!bypass) {
               found = EmptyChecks.isNotEmpty(target);
               break collect;
            }
         }

         // Runs only when no file had the expected name, or with bypass; it walks every file in
         // the module of the standard file type named by a decoded string, which can be slow in
         // large modules.
         Iterator<VirtualFile> iterator = FileTypeIndex.getFiles(FileTypeManager.getInstance().getStdFileType(decryptString(28965, 4028)), searchScope).iterator();
         while (iterator.hasNext()) {
            VirtualFile virtualFile = iterator.next();
            // PsiManager maps each virtual file to its PSI; files that do not give an XML PSI file
            // are skipped.
            PsiFile psiFile = PsiManager.getInstance(project).findFile(virtualFile);
            if (!(psiFile instanceof XmlFileImpl) && !bypass) {
               continue;
            }

            XmlFileImpl xmlFile = (XmlFileImpl)psiFile;
            XmlTag rootTag = xmlFile.getRootTag();
            if (rootTag == null && !bypass) {
               continue;
            }

            String inIdentifier = rootTag.getAttributeValue(decryptString(28960, -18706));
            // Skips files whose root tag lacks the attribute or holds a different identifier, so
            // only XML files that declare this interface contribute targets.
            if ((inIdentifier == null || !identifier.equals(inIdentifier)) && !bypass) {
               continue;
            }

            XmlTag[] subTags = rootTag.getSubTags();
            // With bypass set, the scan stops at the first file that reaches this point, leaving
            // the targets empty.
            if (bypass) {
               break;
            }

            if (EmptyChecks.isEmpty(subTags)) {
               continue;
            }

            // Same matching as the name-based search: the first sub tag with a known statement
            // name whose attribute equals the method name is taken, one per file.
            for (XmlTag xmlTagSub : subTags) {
               if (PluginConstants.statementTagNames.contains(xmlTagSub.getName().toLowerCase())
                     && elementName.equals(xmlTagSub.getAttributeValue(decryptString(28974, 24009)))) {
                  target.add(xmlTagSub);
                  break;
               }
            }
         }

         // After the scan, a marker is added only if at least one matching tag was collected.
         found = EmptyChecks.isNotEmpty(target);
      }

      if (found) {
         // The marker is attached to the method identifier, uses the plugin's gutter icon and a
         // decoded tooltip, and navigates to every collected tag.
         result.add(NavigationGutterIconBuilder.create(NavigationIcons.GUTTER).setTargets(target).setTooltipText(decryptString(28967, -15249)).createLineMarkerInfo(element));
      }
   }

   // Unpacks the encrypted string table from two blocks of length-prefixed parts.
   static {
      // Its 13 slots match the size of decodedStrings, so every slot index used by decryptString
      // is the same in both arrays.
      String[] decoded = new String[13];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first part of the first block has a fixed length; every later part's length is read
      // from the character that follows the previous part.
      int partLength = 12;
      // Starting at -1 means the increment at the top of the loop lands on the first character;
      // later the same increment skips the length character.
      int pos = -1;
      boolean secondBlock = false;

      while (true) {
         ++pos;
         // Trace for the first block: pos becomes 0 and the part is characters 0 to 11; pos then
         // becomes 12, the character there gives the next length n, and the next pass reads
         // characters 13 up to 13 plus n.
         String part = packed.substring(pos, pos + partLength);
         char[] chars = part.toCharArray();
         int index = 0;

         do {
            int key;
            // Each character is XORed with a key that repeats every seven positions, counted from
            // the start of the part, and the last two positions of the cycle share one value.
            switch(index % 7) {
            case 0:
               key = 32;
               break;
            case 1:
               key = 14;
               break;
            case 2:
               key = 50;
               break;
            case 3:
               key = 36;
               break;
            case 4:
               key = 60;
               break;
            case 5:
               key = 121;
               break;
            default:
               key = 121;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         } while (index < chars.length);

         // Parts are stored in the order they appear, first block then second, which fixes which
         // slot each string occupies.
         decoded[count++] = (new String(chars)).intern();
         pos += partLength;
         // While more text remains in the current block, the character at pos becomes the next
         // part length and the loop continues.
         if (pos < packedLength) {
            partLength = packed.charAt(pos);
            continue;
         }

         // The loop ends after the second block is used up, so exactly two blocks are read.
         if (secondBlock) {
            break;
         }

         // Switches to the second block, which starts with a fixed first part length of 16, and
         // resets pos so the next increment lands on its first character.
         secondBlock = true;
         packed = "";
         packedLength = "".length();
         partLength = 16;
         pos = -1;
      }

      // The table is published only after every part is unpacked, so decryptString never sees a
      // partially filled array.
      strings = decoded;
      // The cache starts empty; decryptString fills each slot on first use.
      decodedStrings = new String[13];
      logger = Logger.getInstance(JavaClassXmlLineMarkerProvider.class);
   }
}
