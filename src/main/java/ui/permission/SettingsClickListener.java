/*
 * Dialog button handler that dismisses the dialog and opens the system permission settings for the
 * denied permissions. A PermissionHintHost.ResultListener built from the activity, host, callback
 * and full permission list is passed as the listener for the settings result.
 */
package ui.permission;

import android.app.Activity;
import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    /**
     * Only these permissions are sent to the settings screen.
     */
    public final List deniedPermissions;

    public final OnPermissionCallback callback;

    /**
     * The full request is passed on to ResultListener rather than to the settings screen.
     */
    public final List allPermissions;

    public final PermissionHintHost owner;

    /**
     * Arguments come as activity, host, callback, denied list and full list, unlike the field
     * order.
     */
    public SettingsClickListener(Activity activity, PermissionHintHost permissionHintHost, OnPermissionCallback onPermissionCallback, List deniedPermissions, List allPermissions) {
        this.activity = activity;
        this.deniedPermissions = deniedPermissions;
        this.callback = onPermissionCallback;
        this.allPermissions = allPermissions;
        this.owner = permissionHintHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List denied = this.deniedPermissions;
        // Both lists, the host and the dialog are null-checked and throw if missing; the activity
        // and callback are not checked here.
        Intrinsics.checkNotNullParameter(denied, "$deniedPermissions");
        List all = this.allPermissions;
        Intrinsics.checkNotNullParameter(all, "$allPermissions");
        PermissionHintHost permissionHintHost = this.owner;
        Intrinsics.checkNotNullParameter(permissionHintHost, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        Activity activity = this.activity;
        OnPermissionCallback onPermissionCallback = this.callback;
        XXPermissions.startPermissionActivity(activity, denied, new PermissionHintHost.ResultListener(activity, permissionHintHost, onPermissionCallback, all));
    }
}
