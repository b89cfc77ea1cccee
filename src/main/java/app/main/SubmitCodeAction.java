/*
 * Starts redemption of a code. It reports the code as an analytics event, shows a progress dialog
 * and hands CodeEditor.submitCode a chain of callbacks built around the same code and activity.
 */
package app.main;

import app.base.BaseActivity;
import coroutines.CodeEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitCodeAction extends Lambda implements Function0 {
    public final String code;
    public final BaseActivity activity;
    public final Function0<Unit> onFailure;

    public SubmitCodeAction(BaseActivity activity, String code, Function0<Unit> onFailure) {
        super(0);
        this.code = code;
        this.activity = activity;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        EventTracker trackerCode;
        trackerCode = new EventTracker();
        trackerCode.eventName = "1013";
        String code = this.code;
        trackerCode.addParam("code", code);
        trackerCode.report();

        activity.showProgressDialog();
        // clearAction and failureAction both dismiss the progress dialog opened above; clearAction
        // finishes by running the caller's onFailure.
        ClearLocalDataAction clearAction = new ClearLocalDataAction(activity, onFailure);
        ShowMessageAction2 failureAction = new ShowMessageAction2(activity);
        CdKeyQuery queryAction = new CdKeyQuery(code, clearAction);
        StartSyncTask syncAction = new StartSyncTask(activity, code, false, clearAction, failureAction);
        // On a successful logout update the cd-key query runs; on failure the sync task runs
        // instead.
        LogoutAction logoutAction = new LogoutAction(queryAction, syncAction);

        CodeEditor.submitRegistration(code, new InvokeCallbackAction(syncAction), logoutAction);
        return Unit.INSTANCE;
    }
}
