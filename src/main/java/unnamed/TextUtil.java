package unnamed;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;

/**
 * String and editor helpers. A separator that is not found leaves the whole string before it and nothing after it.
 */
public class TextUtil {

    public static String substringBefore(String text, String separator) {
        int index = text.indexOf(separator);
        return index < 0 ? text : text.substring(0, index);
    }

    public static String substringAfter(String text, String separator) {
        int index = text.indexOf(separator);
        return index < 0 ? "" : text.substring(index + separator.length());
    }

    public static String substringBeforeLast(String text, String separator) {
        int index = text.lastIndexOf(separator);
        return index < 0 ? text : text.substring(0, index);
    }

    public static String substringAfterLast(String text, String separator) {
        int index = text.lastIndexOf(separator);
        return index < 0 ? "" : text.substring(index + separator.length());
    }

    public static String defaultString(String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }

    /** The text from the marker up to the first opening parenthesis after it, or to the end. */
    public static String extract(String text, String marker) {
        int start = Math.max(text.indexOf(marker), 0);
        int end = text.indexOf('(', start);
        return text.substring(start, end < 0 ? text.length() : end);
    }

    /** The text with each run of whitespace replaced. */
    public static String normalize(String text, String replacement) {
        return text.replaceAll("\\s+", replacement);
    }

    /** The line that the caret stands on. */
    public static String getText(Editor editor) {
        Document document = editor.getDocument();
        int line = document.getLineNumber(editor.getCaretModel().getOffset());
        return document.getText().substring(document.getLineStartOffset(line), document.getLineEndOffset(line));
    }

    public static String getSelectedText(Editor editor) {
        return editor.getSelectionModel().getSelectedText();
    }

    /** The identifier that the caret stands in or right after, empty when there is none. */
    public static String getCaretWord(Editor editor) {
        String text = editor.getDocument().getText();
        int start = editor.getCaretModel().getOffset();
        int end = start;
        while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
            end++;
        }
        return text.substring(start, end);
    }
}
