package unnamed;

/**
 * Regular expressions for the names that the go-to action takes from the caret's line.
 */
public class Patterns {

    /** A relative path ending in a file name with an extension, such as {@code ../js/app.js}. */
    public static final String PATH = "(?:\\.{1,2}/)*(?:[\\w-]+/)+[\\w.-]*\\w\\.\\w+";

    /** The same path inside quotes. */
    public static final String ALTERNATE_PATH = "[\"']" + PATH + "[\"']";

    /** A bare file name with an extension, such as {@code app.js}, not followed by a call. */
    public static final String FILE_NAME = "[\\w-]+(?:\\.[\\w-]+)*\\.\\w+(?![\\w.(])";

    /** A member call such as {@code owner.member(}: the owner in group 1, the member in group 2. */
    public static final String MEMBER = "(\\w+)\\.(\\w+)\\s*\\(";

    public static final String METHOD_CALL = MEMBER;
}
