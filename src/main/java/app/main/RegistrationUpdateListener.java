/*
 * Bmob update callback for binding a registration to a user id: a null exception runs onSuccess,
 * and anything else runs onFailure.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import coroutines.CodeEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistrationUpdateListener extends UpdateListener {
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public RegistrationUpdateListener(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void done(BmobException e) {
        if (e == null) {
            onSuccess.invoke();
        } else {
            // Reporting is gated by CodeEditor.shouldReport, but onFailure runs whether or not the
            // error was reported.
            if (CodeEditor.shouldReport(e)) {
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2010";
                tracker.addParam("exception", e.toString());
                // The position tag separates this failure from the logout path, which reports
                // under the same event name.
                tracker.addParam("position", "bindRegistrationToId");
                tracker.report();
            }
            onFailure.invoke();
        }
    }
}
