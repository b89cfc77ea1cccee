/*
 * Derives the relative opening-book directory from the OPENING_BOOK_ZIP_URL remote config value,
 * or from a string-table entry when that value is null, so OpeningBook can check whether the book
 * was unpacked.
 */
package app.main;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.umeng.cconfig.UMRemoteConfig;

import strings.StringTableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookDirNameProvider extends Lambda implements Function0 {
    public static final BookDirNameProvider INSTANCE = new BookDirNameProvider(0);

    public BookDirNameProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // the flag is read but not checked here
        boolean ready = ConfigStore.ready;
        String string = UMRemoteConfig.getInstance().getConfigValue("OPENING_BOOK_ZIP_URL");
        if (string == null) {
            string = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtLHfZaidkH44gjVfwvAEzzs1KjyQ/iv90rMK+APWVNEV");
        }
        // Keeps the file name after the last '/', cuts it at the last '.', and turns each '_' into
        // a path separator with a trailing '/'; "x/p_q.zip" gives "p/q/".
        return CollectionsKt.joinToString((Iterable) StringsKt.split(StringsKt.substringBeforeLast(StringsKt.substringAfterLast(string, '/', string), ".", StringsKt.substringAfterLast(string, '/', string)), new String[]{"_"}, false, 0), "/", "", "", -1, "...", null).concat("/");
    }
}
