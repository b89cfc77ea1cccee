package app.util;

/** Joins a path (or command) and the part that follows it. */
public final class PathUtils {
    private PathUtils() {
    }

    /** "a" and "/b/" give "a/b/"; the parts are concatenated as they are. */
    public static String join(String first, String second) {
        return first + second;
    }
}
