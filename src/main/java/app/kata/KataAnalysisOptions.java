package app.kata;

import java.util.List;
import java.util.regex.Matcher;

/** One step of splitting text on a pattern (the split loop of SgfNodeMarkupEditor). */
public final class KataAnalysisOptions {
    private KataAnalysisOptions() {
    }

    /**
     * Adds the text from start up to the current match to parts and returns where the next part
     * starts: "a:b" matched at ":" adds "a" and returns 2.
     */
    public static int addPart(Matcher matcher, CharSequence text, int start, List<String> parts) {
        parts.add(text.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }
}
