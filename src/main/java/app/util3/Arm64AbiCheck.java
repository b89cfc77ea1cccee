/*
 * Reports as a Boolean whether Build.SUPPORTED_ABIS contains arm64-v8a. GpuInfo.abiArm64Lazy
 * caches the result, and supportsArm64 unboxes it.
 */
package app.util3;

import android.os.Build;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Arm64AbiCheck extends Lambda implements Function0 {
    public static final Arm64AbiCheck INSTANCE = new Arm64AbiCheck(0);

    @Override
    public final Object invoke() {
        String[] strArr = Build.SUPPORTED_ABIS;
        return ArraysKt.contains(strArr, "arm64-v8a");
    }

    public Arm64AbiCheck(int arity) {
        super(arity);
    }
}
