/*
 * Adapts the library's permission callback to three Kotlin lambdas: a denial runs onDeniedForever
 * when doNotAskAgain is true and onDenied otherwise, and a grant runs onSucceed only when every
 * requested permission was granted.
 */
package ui.permission;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallbacks implements OnPermissionCallback {

    public final Function0<Unit> onSucceed;
    public final Function0<Unit> onDeniedForever;
    public final Function0<Unit> onDenied;

    public PermissionCallbacks(Function0<Unit> onSucceed, Function0<Unit> onDeniedForever, Function0<Unit> onDenied) {
        this.onSucceed = onSucceed;
        this.onDeniedForever = onDeniedForever;
        this.onDenied = onDenied;
    }

    @Override
    public final void onDenied(List<String> list, boolean doNotAskAgain) {
        Intrinsics.checkNotNullParameter(list, "permissions");
        // The interface's own default onDenied runs first, then exactly one of the two lambdas.
        OnPermissionCallback.super.onDenied(list, doNotAskAgain);
        (doNotAskAgain ? this.onDeniedForever : this.onDenied).invoke();
    }

    @Override
    public final void onGranted(List<String> list, boolean allGranted) {
        Intrinsics.checkNotNullParameter(list, "permissions");
        // A partial grant returns here and runs no lambda.
        if (!allGranted) return;

        this.onSucceed.invoke();

    }
}
