/*
 * Bmob query callback that sets a phone number on the first GoProKey found. It saves that key,
 * with GoProPhoneUpdateListener handling the save result. A null or empty result list changes
 * nothing. A query error is reported under position updateGoProPhone when CodeEditor.shouldReport
 * allows it, and is otherwise dropped.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.game.segments.GoProKey;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import coroutines.CodeEditor;

import java.util.List;

public final class GoProPhoneUpdater extends FindListener<GoProKey> {

    public final String phone;

    public GoProPhoneUpdater(String phone) {
        this.phone = phone;
    }

    @Override
    public final void done(List<GoProKey> list, BmobException e) {
        if (e == null) {
            GoProKey key = null;
            if (list != null) {
                // getOrNull returns null for an empty list. Only the first match is updated, and
                // any further matches are left as they are.
                key = (GoProKey) CollectionsKt.getOrNull(list, 0);
            }
            if (key != null) {
                key.setPhone(phone);
                // The save's outcome is handled by the new listener, not here. This method returns
                // before the update reports back.
                key.update(new GoProPhoneUpdateListener());
            }
        } else if (CodeEditor.shouldReport(e)) {
            EventTracker event = new EventTracker();
            event.eventName = "2010";
            String errorMsg = e.toString();
            Intrinsics.checkNotNullExpressionValue(errorMsg, "toString(...)");
            event.addParam("exception", errorMsg);
            event.addParam("position", "updateGoProPhone");
            event.report();
        }
    }
}
