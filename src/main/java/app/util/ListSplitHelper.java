package app.util;

import java.util.List;
import java.util.regex.Matcher;

/** One step of splitting a string around a pattern. */
public final class ListSplitHelper {

    /** Adds the part from start up to the current match and returns where the next part starts. */
    public static int addSegment(Matcher matcher, CharSequence input, int start, List<String> parts) {
        parts.add(input.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }
}
