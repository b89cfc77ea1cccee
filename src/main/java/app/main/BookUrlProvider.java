/*
 * Supplies OpeningBook.zipUrl from the OPENING_BOOK_ZIP_URL remote config value, which
 * BookDirNameProvider also reads. A string-table entry replaces it only when it is null.
 */
package app.main;

import com.umeng.cconfig.UMRemoteConfig;

import strings.StringTableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookUrlProvider extends Lambda implements Function0 {
    public static final BookUrlProvider INSTANCE = new BookUrlProvider(0);

    public BookUrlProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // the flag is read but not checked here
        boolean ready = ConfigStore.ready;
        String string = UMRemoteConfig.getInstance().getConfigValue("OPENING_BOOK_ZIP_URL");
        return string == null ? StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtLHfZaidkH44gjVfwvAEzzs1KjyQ/iv90rMK+APWVNEV") : string;
    }
}
