/*
 * Bmob update callback for the logout step: a null exception runs onSuccess, while an error may be
 * reported under the shared event name with position "logout" and then runs onFailure.
 * LogoutAction supplies the cd-key query as onSuccess and the sync task as onFailure.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import coroutines.CodeEditor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutUpdateListener extends UpdateListener {
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public LogoutUpdateListener(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void done(BmobException e) {
        if (e == null) {
            onSuccess.invoke();
        } else {
            // CodeEditor.shouldReport only gates the event; onFailure below runs for every error.
            if (CodeEditor.shouldReport(e)) {
                final EventTracker tracker;
                tracker = new EventTracker();
                tracker.eventName = "2010";
                String err = e.toString();
                Intrinsics.checkNotNullExpressionValue(err, "toString(...)");
                tracker.addParam("exception", err);
                tracker.addParam("position", "logout");
                tracker.report();
            }
            onFailure.invoke();
        }
    }
}
