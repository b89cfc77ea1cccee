/*
 * Requests and checks the READ_MEDIA_IMAGES permission through XXPermissions. Each request
 * installs a new PermissionHintHost as interceptor and wraps the three lambdas in
 * PermissionCallbacks.
 */
package ui.permission;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.XXPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionUtilsKt {
    public static final void requestReadMediaImages(Activity activity, Function0<Unit> onDenied, Function0<Unit> onDeniedForever, Function0<Unit> onSucceed) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        Intrinsics.checkNotNullParameter(onDeniedForever, "onDeniedForever");
        Intrinsics.checkNotNullParameter(onSucceed, "onSucceed");
        // PermissionCallbacks takes onSucceed, onDeniedForever and onDenied in that order, which
        // differs from this method's parameter order.
        XXPermissions.with(activity).permission("android.permission.READ_MEDIA_IMAGES").interceptor(new PermissionHintHost()).request(new PermissionCallbacks(onSucceed, onDeniedForever, onDenied));
    }

    public static void requestReadMediaImagesWithDefaults(Activity activity, Function0 onSucceed) {
        // Both denial outcomes run an empty action, so only a full grant has an effect.
        requestReadMediaImages(activity, EmptyActionThree.INSTANCE, EmptyActionFour.INSTANCE, onSucceed);
    }

    public static final boolean isReadMediaImagesGranted(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return XXPermissions.isGranted(context, "android.permission.READ_MEDIA_IMAGES");
    }
}
