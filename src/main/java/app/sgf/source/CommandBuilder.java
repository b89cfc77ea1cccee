/*
 * Gathers small string and regex helpers that callers use to join pieces and build matchers.
 * compileMatcher compiles the pattern afresh on each call and checks both results with Kotlin's
 * not-null checks, using message strings supplied by the caller; matchRegex only forwards to it.
 */
package app.sgf.source;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommandBuilder {
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static StringBuilder newStringBuilder(String prefix, String value) {
        // Returns the builder rather than a string, so the caller can keep appending.
        return new StringBuilder().append(prefix).append(value);
    }

    public static Matcher compileMatcher(String pattern, String compileMsg, String input, String matcherMsg) {
        Pattern compiled = Pattern.compile(pattern);
        // compileMsg is used only as the exception message if compile yielded null; otherwise it
        // has no effect.
        Intrinsics.checkNotNullExpressionValue(compiled, compileMsg);
        Matcher matcher = compiled.matcher(input);
        Intrinsics.checkNotNullExpressionValue(matcher, matcherMsg);
        return matcher;
    }

    /** a + b + c + d + e, to go on with (the Admin screen's registration text) */
    public static StringBuilder join(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Appends in argument order onto the caller's builder, changing it in place and returning
     * nothing.
     */
    public static void appendAll(StringBuilder builder, String b, String c, String d, String f) {
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(f);
    }

    /** compileMatcher under the name the live game view gives it */
    public static Matcher matchRegex(String pattern, String compileMsg, String input, String matcherMsg) {
        return compileMatcher(pattern, compileMsg, input, matcherMsg);
    }
}
