/*
 * When a dialog of the game panel is dismissed, may offer a one-time prompt to rate the app or
 * leave feedback. It checks a saved flag, a remote config value and the time since first launch.
 * It then clears the flag and asks the activity for a two-action dialog built from the panel's
 * feedback and rating actions.
 */
package app.ui2;

import android.content.DialogInterface;

import app.base.BaseActivity;
import app.ui2.GamePanel.OpenFeedbackAction;
import app.ui2.GamePanel.RateAppAction;
import app.main.DeviceConfigHelper;
import app.util3.Prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PositiveCommentGuideListener implements DialogInterface.OnDismissListener {
    public final GamePanel owner;

    public PositiveCommentGuideListener(GamePanel boardController) {
        this.owner = boardController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        GamePanel boardController = owner;
        Intrinsics.checkNotNullParameter(boardController, "this$0");
        // All three must hold. The flag defaults to true when unset. The config disables the
        // prompt only when its value is exactly "false". The first launch must be more than
        // 172800000 ms ago, which is 48 hours.
        if (Prefs.sharedPreferences.getBoolean("KEY_GUIDE_POSITIVE_COMMENT", true) && !Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("POSITIVE_COMMENT"), "false") && System.currentTimeMillis() - Prefs.getLong("KEY_FIRST_LAUNCH_TIME_V2") > 172800000L) {
            // The flag is cleared before the dialog is shown, so later dismissals skip the prompt
            // even if this dialog is closed without a choice.
            Prefs.putBoolean("KEY_GUIDE_POSITIVE_COMMENT", false);
            BaseActivity baseActivity = boardController.activity;
            OpenFeedbackAction openFeedbackAction = new OpenFeedbackAction(boardController);
            RateAppAction rateAppAction = new RateAppAction(boardController);
            String string = baseActivity.getString(2131886424);
            String string2 = baseActivity.getString(2131886423);
            String string3 = baseActivity.getString(2131886399);
            baseActivity.showDialog(string, null, string2, string3, openFeedbackAction, rateAppAction);
        }
    }
}
