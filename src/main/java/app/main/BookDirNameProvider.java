package app.main;

import com.umeng.cconfig.UMRemoteConfig;

import app.strings.StringTableKt;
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
        return y6.p_2.D((Iterable) S6.s_2.p0(S6.s_2.x0(S6.s_2.u0(string, '/', string), "."), new String[]{"_"}), "/", null, null, null, 62).concat("/");
    }
}
