// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry doesn't serve:
// a fragment without a view that asks Android for the permissions (Activity.requestPermissions)
// and hands the answer to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for every permission, each passed through platformName, in one runtime request, and hands
 * the granted and denied lists to the interceptor; XXPermissions itself requests special
 * permissions that need a settings page apart, which this stub does not do.
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4A51;

    private List<String> permissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        fragment.callback = callback;
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) return;
        requested = true;
        List<String> toAsk = new ArrayList<>();
        for (String p : permissions) toAsk.add(XXPermissions.platformName(p));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
        } else {
            deliver();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
        if (requestCode == REQUEST_CODE) deliver();
    }

    private void deliver() {
        Activity activity = getActivity();
        if (activity == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (XXPermissions.isGranted(activity, p)) granted.add(p); else denied.add(p);
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied,
                    XXPermissions.isDoNotAskAgainPermissions(activity, denied), callback);
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
