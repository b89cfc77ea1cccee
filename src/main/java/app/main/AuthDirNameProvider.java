/*
 * Derives the relative directory name for the offline auth zip from the OFFLINE_AUTH_ZIP_URL
 * remote config value, falling back to a string-table entry when that value is null.
 */
package app.main;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.umeng.cconfig.UMRemoteConfig;

import strings.StringTableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthDirNameProvider extends Lambda implements Function0 {
    public static final AuthDirNameProvider INSTANCE = new AuthDirNameProvider(0);

    public AuthDirNameProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // the flag is read but not checked here
        boolean ready = ConfigStore.ready;
        String string = UMRemoteConfig.getInstance().getConfigValue("OFFLINE_AUTH_ZIP_URL");
        if (string == null) {
            string = StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtC3Nb1dC3sdjMliPCuVq442aXi0Inpt/Wm1kfJnap6Qn");
        }
        // Takes the text after the last '/', drops everything from the last '.', splits on '_' and
        // joins the pieces with '/', then appends '/'; for example ".../a_b_c.zip" becomes
        // "a/b/c/". If there is no '/' or no '.', that step keeps the whole string.
        return CollectionsKt.joinToString((Iterable) StringsKt.split(StringsKt.substringBeforeLast(StringsKt.substringAfterLast(string, '/', string), ".", StringsKt.substringAfterLast(string, '/', string)), new String[]{"_"}, false, 0), "/", "", "", -1, "...", null).concat("/");
    }
}
