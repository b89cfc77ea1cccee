/*
 * Dialog button handler that dismisses the dialog and launches the permission request again
 * through PermissionFragment, with the same permission list, interceptor host and callback.
 */
package ui.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RequestRetryClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final List permissions;

    public final PermissionHintHost owner;

    public final OnPermissionCallback callback;

    /**
     * The parameters come in a different order from the fields: activity, host, callback, then the
     * permission list.
     */
    public RequestRetryClickListener(Activity activity, PermissionHintHost permissionHintHost, OnPermissionCallback onPermissionCallback, List list) {
        this.activity = activity;
        this.permissions = list;
        this.owner = permissionHintHost;
        this.callback = onPermissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.activity;
        // Activity, list, host and dialog are null-checked and throw if missing; the callback is
        // not checked here.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        List list = this.permissions;
        Intrinsics.checkNotNullParameter(list, "$allPermissions");
        PermissionHintHost permissionHintHost = this.owner;
        Intrinsics.checkNotNullParameter(permissionHintHost, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        // The full permission list is requested again, not just the denied part.
        PermissionFragment.launch(activity, list, permissionHintHost, this.callback);
    }
}
