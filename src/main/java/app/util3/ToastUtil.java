package app.util3;

import android.content.Context;
import android.widget.Toast;

import cn.garlavik.aq.AhQGoApplication;

/** Short toasts of a string resource, from a given context or from the application's. */
public final class ToastUtil {
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(AhQGoApplication.ContextHolder.getContext(), resId);
    }
}
