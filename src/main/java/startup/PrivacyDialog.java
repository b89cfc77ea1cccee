package startup;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.startup.AppInitializer;
import app.util3.Prefs;

import cn.garlavik.aq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The privacy consent asked for before the app starts its services. Agreeing stores
 * KEY_AGREE_PRIVACY, runs AppInitializer and then onAgree; declining runs only onDisagree. The
 * dialog can't be cancelled: one of the two must be chosen.
 */
public final class PrivacyDialog {
    public final Activity activity;
    public final Function0<Unit> onAgree;
    public final Function0<Unit> onDisagree;

    public PrivacyDialog(Activity activity, Function0<Unit> onAgree, Function0<Unit> onDisagree) {
        this.activity = activity;
        this.onAgree = onAgree;
        this.onDisagree = onDisagree;
    }

    public final AlertDialog show() {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    Prefs.putBoolean("KEY_AGREE_PRIVACY", true);
                    AppInitializer.init(activity.getApplication());
                    onAgree.invoke();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> onDisagree.invoke())
                .show();
    }
}
