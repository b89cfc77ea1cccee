/*
 * Dialog button handler that dismisses the dialog and, if a callback was given, reports the stored
 * permissions as denied with the second argument false, so callers such as PermissionCallbacks
 * take their plain denial path.
 */
package ui.permission;

import android.content.DialogInterface;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeniedClickListener implements DialogInterface.OnClickListener {

    public final OnPermissionCallback callback;

    public final List permissions;

    public DeniedClickListener(OnPermissionCallback callback, List permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Throws if the dialog is null, before anything is dismissed.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        dialogInterface.dismiss();
        OnPermissionCallback onPermissionCallback = this.callback;
        if (onPermissionCallback != null) {
            onPermissionCallback.onDenied(this.permissions, false);
        }
    }
}
