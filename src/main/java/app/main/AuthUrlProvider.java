/*
 * Supplies AuthAssets.zipUrl from the OFFLINE_AUTH_ZIP_URL remote config value. A string-table
 * entry is used only when that value is null; an empty string is returned unchanged.
 */
package app.main;

import com.umeng.cconfig.UMRemoteConfig;

import strings.StringTableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthUrlProvider extends Lambda implements Function0 {
    public static final AuthUrlProvider INSTANCE = new AuthUrlProvider(0);

    public AuthUrlProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // the flag is read but not checked here
        boolean ready = ConfigStore.ready;
        String string = UMRemoteConfig.getInstance().getConfigValue("OFFLINE_AUTH_ZIP_URL");
        return string == null ? StringTableKt.lookup("VZLVdE4k4E58+BkU87oVtC3Nb1dC3sdjMliPCuVq442aXi0Inpt/Wm1kfJnap6Qn") : string;
    }
}
