/*
 * Completion listener for a Bmob update that does nothing on success. When CodeEditor.shouldReport
 * accepts the error, it reports an EventTracker event with the exception text and position
 * updateGoProPhone.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import coroutines.CodeEditor;

public final class GoProPhoneUpdateListener extends UpdateListener {

    @Override
    public final void done(BmobException e) {
        if (CodeEditor.shouldReport(e)) {
            EventTracker event = new EventTracker();
            event.eventName = "2010";
            // String.valueOf gives the text "null" for a null exception instead of throwing.
            event.addParam("exception", String.valueOf(e));
            event.addParam("position", "updateGoProPhone");
            event.report();
        }
    }
}
