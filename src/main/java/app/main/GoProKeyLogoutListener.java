/*
 * Handles a Bmob find query for GoProKey records by clearing the device fingerprint on the first
 * result and saving it back. A null or empty result does nothing. Failures of either the query or
 * the update are reported through EventTracker under the position "logoutGoPro" when
 * CodeEditor.shouldReport allows.
 */
package app.main;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.garlavik.aq.module.game.segments.GoProKey;

import java.util.List;

import kotlin.collections.CollectionsKt;

import coroutines.CodeEditor;

import kotlin.jvm.internal.Intrinsics;

public final class GoProKeyLogoutListener extends FindListener<GoProKey> {
    @Override // cn.bmob.v3.listener.FindListener
    public final void done(List<GoProKey> list, BmobException bmobException) {
        if (bmobException == null) {
            // Only the first record is changed; any further matches returned by the query are left
            // as they are.
            GoProKey goProKey = list != null ? (GoProKey) CollectionsKt.getOrNull(list, 0) : null;
            if (goProKey != null) {
                // The fingerprint is overwritten and the change is persisted with update, whose
                // outcome goes to the nested listener below.
                goProKey.setDeviceFingerprint("");
                goProKey.update(new UpdateListener() {
                    @Override // cn.bmob.v3.listener.UpdateListener
                    public final void done(BmobException bmobException2) {
                        if (CodeEditor.shouldReport(bmobException2)) {
                            EventTracker eventTracker = new EventTracker();
                            eventTracker.eventName = "2010";
                            // String.valueOf accepts a null exception here, unlike the toString
                            // call on the query-error path.
                            eventTracker.addParam("exception", String.valueOf(bmobException2));
                            eventTracker.addParam("position", "logoutGoPro");
                            eventTracker.report();
                        }
                    }
                });
                return;
            }
            return;
        }
        if (CodeEditor.shouldReport(bmobException)) {
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "2010";
            String bmobException2 = bmobException.toString();
            Intrinsics.checkNotNullExpressionValue(bmobException2, "toString(...)");
            eventTracker.addParam("exception", bmobException2);
            eventTracker.addParam("position", "logoutGoPro");
            eventTracker.report();
        }
    }
}
