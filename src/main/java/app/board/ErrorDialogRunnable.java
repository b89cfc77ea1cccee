/*
 * Reports an engine failure to the user after stopping the duel and dismissing the progress
 * dialog. Nothing happens once the activity is destroyed or finishing. Local engines
 * (LocalLeelaClient, KataEngineClient) first turn the switchButton off and then show a
 * message-only dialog. Remote engines (RemoteLeelaClient, RemoteKataEngine, RemoteKataClient) get
 * a dialog whose actions either restart through RestartAction or uncheck the switch through
 * ResetSwitchAction. Any other client type gets no dialog.
 */
package app.board;

import android.widget.CompoundButton;

import app.base.BaseActivity;
import app.engine.LocalLeelaClient;
import app.engine.kata.KataEngineClient;
import app.engine2.RemoteLeelaClient;
import app.main.DialogHelper;
import gtp.AnalyserConnection;
import gtp.AnalyserFailure;
import kata.remote.RemoteKataClient;
import kata.remote.RemoteKataEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogRunnable implements Runnable {

    public final CynoNexStartSegment owner;
    public final AnalyserConnection client;
    public final AnalyserFailure result;

    public ErrorDialogRunnable(CynoNexStartSegment owner, AnalyserConnection client, AnalyserFailure result) {
        this.owner = owner;
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run() {
        CynoNexStartSegment this_ = owner;
        AnalyserConnection $client = client;
        AnalyserFailure $result = result;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter($client, "$client");
        Intrinsics.checkNotNullParameter($result, "$result");
        BaseActivity activity = this_.activity;
        // The check comes before stopDuel, so a closing activity leaves the duel state untouched.
        if (!activity.isDestroyed && !activity.isFinishing()) {
            this_.stopDuel();
            activity.dismissProgressDialog();
            String title;
            String message;
            String positiveLabel;
            Function0 positiveAction;
            String negativeLabel;
            Function0 negativeAction;
            int labelFlags;
            if ($client instanceof LocalLeelaClient || $client instanceof KataEngineClient) {
                CompoundButton switchButton = this_.switchButton;
                // A null switchButton skips the dialog entirely and throws
                // UninitializedPropertyAccessException instead.
                if (switchButton != null) {
                    if (switchButton.isChecked()) {
                        switchButton = this_.switchButton;
                        if (switchButton != null) {
                            switchButton.setChecked(false);
                        }
                    }
                    title = activity.getString(2131886412);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    // The dialog text is the failure's mErrorMessage, which must be non-null or
                    // the check throws.
                    message = $result.mErrorMessage;
                    Intrinsics.checkNotNullExpressionValue(message, "mErrorMessage");
                    // All label and action slots are null, so this dialog carries only the title
                    // and the engine's error message.
                    negativeLabel = null;
                    negativeAction = null;
                    positiveLabel = null;
                    positiveAction = null;
                    labelFlags = 1016;
                    DialogHelper.showOptionDialogWithDefaults(activity, title, message, negativeLabel, negativeAction, positiveLabel, positiveAction, labelFlags);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
            } else {
                if (!($client instanceof RemoteLeelaClient) && !($client instanceof RemoteKataEngine) && !($client instanceof RemoteKataClient)) {
                    return;
                }

                title = activity.getString(2131886427);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                message = $result.mErrorMessage;
                Intrinsics.checkNotNullExpressionValue(message, "mErrorMessage");
                positiveLabel = activity.getString(2131886426);
                Intrinsics.checkNotNullExpressionValue(positiveLabel, "getString(...)");
                // The positive action runs CynoNexStartSegment.invoke to start again, while the
                // negative one only unchecks the switch and leaves the duel stopped.
                positiveAction = (Function0)(new RestartAction(this_));
                negativeLabel = activity.getString(2131886373);
                Intrinsics.checkNotNullExpressionValue(negativeLabel, "getString(...)");
                negativeAction = (Function0)(new ResetSwitchAction(this_));
                labelFlags = 96;
                DialogHelper.showOptionDialogWithDefaults(activity, title, message, positiveLabel, positiveAction, negativeLabel, negativeAction, labelFlags);
            }
        }
    }
}
