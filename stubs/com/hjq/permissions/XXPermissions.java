// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry doesn't serve:
// the request builder and the checks the app calls, done with Android's own permission API.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) if (!this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        return permission(permissions.toArray(new String[0]));
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor steps = interceptor != null ? interceptor : new IPermissionInterceptor() { };
        Activity activity = findActivity(context);
        if (isGranted(context, permissions)) {
            steps.grantedPermissionRequest(activity, permissions, new ArrayList<>(permissions), true, callback);
            steps.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        if (activity == null) {
            throw new IllegalArgumentException("The context passed to XXPermissions.with is not an Activity");
        }
        steps.launchPermissionRequest(activity, permissions, callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    /**
     * Special permissions such as MANAGE_EXTERNAL_STORAGE or SYSTEM_ALERT_WINDOW are checked here
     * with checkSelfPermission like any runtime permission, whereas XXPermissions checks each
     * through its own settings API.
     */
    public static boolean isGranted(Context context, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String p : permissions) {
            if (context.checkSelfPermission(platformName(p)) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** True when one of the permissions is denied and Android will no longer ask the user for it. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, String... permissions) {
        return isDoNotAskAgainPermissions(activity, Arrays.asList(permissions));
    }

    public static boolean isDoNotAskAgainPermissions(Activity activity, List<String> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        for (String p : permissions) {
            String name = platformName(p);
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED
                    && !activity.shouldShowRequestPermissionRationale(name)) {
                return true;
            }
        }
        return false;
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment.launch(activity, permissions, callback);
    }

    /** Before Android 13 the media permissions are covered by READ_EXTERNAL_STORAGE. */
    static String platformName(String permission) {
        if (Build.VERSION.SDK_INT < 33 && (permission.equals("android.permission.READ_MEDIA_IMAGES")
                || permission.equals("android.permission.READ_MEDIA_VIDEO")
                || permission.equals("android.permission.READ_MEDIA_AUDIO"))) {
            return "android.permission.READ_EXTERNAL_STORAGE";
        }
        return permission;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
