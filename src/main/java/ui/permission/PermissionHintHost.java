/*
 * Implements the XXPermissions interceptor in the order the library calls it: launch sets enabled,
 * builds hintText, starts PermissionFragment and posts an ActionRunnable; a denial branches on
 * doNotAskAgain; finish clears enabled and dismisses popupWindow. The three fields are state
 * shared with the ActionRunnable, which gets this host as its owner. ResultListener brings the
 * settings-page round trip back into showSettingsDialog, so the dialog shows again each time the
 * user comes back still refusing.
 */
package ui.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import cn.garlavik.aq.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The interceptor of the app's permission requests: while the system asks, a popup at the top of
 * the window says what the permissions are for (shown by ActionRunnable after a short delay, and
 * only while the request is still running); after a denial a dialog offers to ask again, or to open
 * the app's settings page when the system will no longer ask.
 */
public final class PermissionHintHost implements IPermissionInterceptor {

    // True from the launch of a request until it finishes.
    public boolean enabled;

    /**
     * Built from the labels of every requested permission, not only the denied ones, before the
     * request starts.
     */
    public String hintText;

    /**
     * No code in this class assigns it; finishPermissionRequest checks it for null and for showing
     * before dismissing.
     */
    public PopupWindow popupWindow;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(allPermissions, "allPermissions");
        // Set before the fragment is launched, so a finish during the launch call still ends with
        // the flag false.
        this.enabled = true;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        this.hintText = activity.getString(R.string.permission_hint_message,
                PermissionLabelsKt.joinPermissionLabels(activity, PermissionLabelsKt.mapPermissionLabels(activity, allPermissions)));
        PermissionFragment.launch(activity, allPermissions, this, callback);
        // The hint waits 300 ms; if the request finishes first, enabled is already false when the
        // runnable runs.
        decorView.postDelayed(new ActionRunnable(this, activity, decorView, 0), 300L);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean doNotAskAgain, OnPermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(allPermissions, "allPermissions");
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        // When the system will no longer ask, a retry dialog would be useless, so the settings
        // dialog is shown in its place.
        if (doNotAskAgain) {
            showSettingsDialog(activity, allPermissions, deniedPermissions, callback);
            return;
        }
        // The message names only the denied permissions, but the retry listener gets
        // allPermissions, so the whole request can be asked for again.
        String labels = PermissionLabelsKt.joinPermissionLabels(activity, PermissionLabelsKt.mapPermissionLabels(activity, deniedPermissions));
        // It cannot be cancelled, so the user has to pick retry or cancel, and cancel hands the
        // denied list to the callback's listener.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(activity.getString(R.string.permission_denied_message, labels))
                .setPositiveButton(R.string.permission_retry, new RequestRetryClickListener(activity, this, callback, allPermissions))
                .setNegativeButton(R.string.common_cancel, new DeniedClickListener(callback, deniedPermissions))
                .setCancelable(false)
                .show();
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        // Cleared before the popup is closed, so the delayed hint can tell that the request is
        // over.
        this.enabled = false;
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final void showSettingsDialog(Activity activity, List<String> allPermissions, List<String> deniedPermissions, OnPermissionCallback callback) {
        // A finishing or destroyed activity can't host a dialog, so the method returns here
        // without calling the callback.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String labels = PermissionLabelsKt.joinPermissionLabels(activity, PermissionLabelsKt.mapPermissionLabels(activity, deniedPermissions));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(activity.getString(R.string.permission_denied_forever_message, labels))
                .setPositiveButton(R.string.permission_go_settings, new SettingsClickListener(activity, this, callback, deniedPermissions, allPermissions))
                .setNegativeButton(R.string.common_cancel, new DeniedClickListener(callback, deniedPermissions))
                .setCancelable(false)
                .show();
    }

    /** Back from the settings page: granted passes the whole request on, still denied shows the dialog again. */
    public static final class ResultListener implements OnPermissionPageCallback {

        public final Activity activity;

        public final PermissionHintHost owner;

        public final OnPermissionCallback callback;

        public final List<String> allPermissions;

        public ResultListener(Activity activity, PermissionHintHost owner, OnPermissionCallback callback, List<String> allPermissions) {
            this.activity = activity;
            this.owner = owner;
            this.callback = callback;
            this.allPermissions = allPermissions;
        }

        @Override
        public void onGranted() {
            OnPermissionCallback onPermissionCallback = this.callback;
            // With no callback, a grant made on the settings page is not passed on.
            if (onPermissionCallback != null) {
                // The second argument is true, so the whole request is reported as granted.
                onPermissionCallback.onGranted(this.allPermissions, true);
            }
        }

        @Override
        public void onDenied() {
            // Each permission is checked again against the system, so the ones granted on the
            // settings page drop out. For example, if camera and storage were asked for and only
            // camera was turned on, the dialog names storage alone.
            List<String> denied = new ArrayList<>();
            for (String permission : this.allPermissions) {
                if (!XXPermissions.isGranted(this.activity, permission)) {
                    denied.add(permission);
                }
            }
            // An empty list still reaches showSettingsDialog, which does not check for it.
            this.owner.showSettingsDialog(this.activity, this.allPermissions, denied, this.callback);
        }
    }
}
