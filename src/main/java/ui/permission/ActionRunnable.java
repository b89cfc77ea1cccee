/*
 * Holds three untyped arguments and dispatches on actionId; only id 0 has a body here, which shows
 * a PermissionHintHost's hint as a popup across the top of an activity. For id 0 the arguments
 * must be the host, the activity and its decor view, in that order, or the casts and Kotlin null
 * checks throw when run() executes.
 */
package ui.permission;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.garlavik.aq.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    // Selects which of the bundled actions run() performs.
    public final int actionId;

    /**
     * For action 0 this is the PermissionHintHost, secondArg the Activity and thirdArg the decor
     * ViewGroup.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * actionId comes last here although run() reads it first.
     */
    public ActionRunnable(Object firstArg, Object secondArg, Object thirdArg, int actionId) {
        this.actionId = actionId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        PermissionHintHost permissionHintHost;
        Activity activity;
        ViewGroup viewGroup;
        // Ids with no case leave the switch and do nothing.
        switch (this.actionId) {
            case 0:
                permissionHintHost = (PermissionHintHost) this.firstArg;
                activity = (Activity) this.secondArg;
                viewGroup = (ViewGroup) this.thirdArg;
                Intrinsics.checkNotNullParameter(permissionHintHost, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(viewGroup, "$decorView");
                // Nothing is shown when the host is disabled or the activity is finishing or
                // destroyed.
                if (permissionHintHost.enabled && !activity.isFinishing() && !activity.isDestroyed()) {
                    String hintText = permissionHintHost.hintText;
                    // The popup is built once and kept on the host; later runs reuse it and only
                    // replace its text.
                    if (permissionHintHost.popupWindow == null) {
                        View inflate = LayoutInflater.from(activity).inflate(R.layout.general_system_permission_hint_window, viewGroup, false);
                        PopupWindow popupWindow = new PopupWindow(activity);
                        popupWindow.setContentView(inflate);
                        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so the hint spans the full width
                        // and is as tall as its content.
                        popupWindow.setWidth(-1);
                        popupWindow.setHeight(-2);
                        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow.setTouchable(true);
                        popupWindow.setOutsideTouchable(true);
                        permissionHintHost.popupWindow = popupWindow;
                    }
                    PopupWindow popupWindow2 = permissionHintHost.popupWindow;
                    TextView textView = null;
                    View contentView = popupWindow2 != null ? popupWindow2.getContentView() : null;
                    if (contentView != null) {
                        textView = (TextView) contentView.findViewById(R.id.general_system_permission_hint_text);
                    }
                    if (textView != null) {
                        textView.setText(hintText);
                    }
                    PopupWindow popupWindow3 = permissionHintHost.popupWindow;
                    if (popupWindow3 != null) {
                        // 48 is Gravity.TOP, anchored to the decor view with no offset.
                        popupWindow3.showAtLocation(viewGroup, 48, 0, 0);
                        return;
                    }
                    return;
                }
                return;
            // Actions 1 and 2 call TogetherAd internals: see ActionRunnableInternals.
        }
    }
}
