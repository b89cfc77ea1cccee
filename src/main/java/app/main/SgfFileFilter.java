/*
 * Accepts a File when it is a directory or when its name ends in the extension sgf or gib, in any
 * letter case. It returns a Boolean, so it can be used as a one-argument predicate through the
 * shared INSTANCE.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;

// Accepts directories and files with an .sgf or .gib extension
public final class SgfFileFilter extends Lambda implements Function1 {
    public static final SgfFileFilter INSTANCE = new SgfFileFilter(1);

    @Override
    public final Object invoke(Object o) {
        File it = (File) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // A directory is accepted before any name check, so "games.dir" counts as a match.
        if (it.isDirectory()) {
            return Boolean.TRUE;
        }
        String name = it.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Takes the text after the last dot; a name without a dot gives "", which matches neither
        // extension.
        String substringAfterLast = StringsKt.substringAfterLast(name, '.', "");
        Locale ROOT = Locale.ROOT;
        // Locale.ROOT keeps lower-casing independent of the device locale, so "GAME.SGF" gives
        // "sgf".
        String lowerCase = substringAfterLast.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (Intrinsics.areEqual(lowerCase, "sgf")) {
            return Boolean.TRUE;
        }
        String name2 = it.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
        // The name is split again for the second check; "a.tar.gib" gives "gib" and is accepted.
        String lowerCase2 = StringsKt.substringAfterLast(name2, '.', "").toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return Boolean.valueOf(Intrinsics.areEqual(lowerCase2, "gib"));
    }

    public SgfFileFilter(int i) {
        super(i);
    }
}
