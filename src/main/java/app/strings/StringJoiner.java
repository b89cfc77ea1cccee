package app.strings;

/** Joins three strings in order. */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
