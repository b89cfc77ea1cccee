/*
 * Stand-in for Play-services' platform-version check (obfuscated platform.SdkChecks), which no
 * registry here serves. Only app.compat.EngineConfigResolver.isInstantApp2 calls it.
 */
package platform;

import android.os.Build;

public final class SdkChecks {
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
