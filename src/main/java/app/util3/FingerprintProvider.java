package app.util3;

import android.os.Build;

import app.function.Function0;
import runtime.LambdaBase;

public final class FingerprintProvider extends LambdaBase implements Function0 {
    public static final FingerprintProvider INSTANCE = new FingerprintProvider(0);

    @Override
    public final Object invoke() {
        return Build.FINGERPRINT;
    }

    public FingerprintProvider(int arity) {
        super(arity);
    }
}
