/*
 * Returns Build.FINGERPRINT as a lazy-value factory. GpuInfo.fingerprintLazy runs it once and
 * keeps the build fingerprint string.
 */
package app.util3;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FingerprintProvider extends Lambda implements Function0 {
    public static final FingerprintProvider INSTANCE = new FingerprintProvider(0);

    @Override
    public final Object invoke() {
        return Build.FINGERPRINT;
    }

    public FingerprintProvider(int arity) {
        super(arity);
    }
}
