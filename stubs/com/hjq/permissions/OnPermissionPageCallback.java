// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry doesn't serve:
// told, back from the app's settings page, whether the permissions are now granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
