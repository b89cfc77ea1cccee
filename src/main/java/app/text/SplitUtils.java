package app.text;

import java.util.List;

/** The last step of splitting a string around a pattern. */
public final class SplitUtils {

    /** Adds the part after the last match. */
    public static void addTail(CharSequence input, int start, List<String> parts) {
        parts.add(input.subSequence(start, input.length()).toString());
    }
}
