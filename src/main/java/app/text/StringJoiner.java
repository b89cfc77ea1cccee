package app.text;

/** Joins the parts of a path or message into one string (null parts read "null"). */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
