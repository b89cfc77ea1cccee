package app.strings;

/** Joins three strings in order. */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder holding the three strings in order, for the caller to append more. */
    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
