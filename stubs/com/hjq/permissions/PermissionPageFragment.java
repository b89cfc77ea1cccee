// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry doesn't serve:
// a fragment without a view that opens the app's page in the system settings and, on return, tells
// the callback whether the permissions are now granted.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Always opens the app's details page in the system settings and, on return, tells the callback
 * the outcome; XXPermissions itself picks a settings page suited to the permissions asked, such as
 * the overlay page.
 */
@SuppressWarnings("deprecation")
public final class PermissionPageFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4A52;

    private List<String> permissions;
    private OnPermissionPageCallback callback;
    private boolean started;

    static void launch(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) return;
        started = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (RuntimeException e) {
            onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        Activity activity = getActivity();
        if (activity == null) return;
        if (callback != null) {
            if (XXPermissions.isGranted(activity, permissions)) callback.onGranted(); else callback.onDenied();
        }
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
