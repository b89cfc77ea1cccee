/*
 * Receives the camera screen's result. It handles only result code -1 (Activity.RESULT_OK) that
 * carries a data URI: the URI is turned into a file path, and a ShowResultRunnable for that path
 * is posted to the owner's UI thread.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import app.base.ActivityModule;
import app.runnables.ShowResultRunnable;
import app.imageutil.BoardCoords;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraResultHandler extends Lambda<Unit> implements Function3<Integer, Integer, Intent, Unit> {
    public final SgfFileLoader owner;

    public CameraResultHandler(SgfFileLoader owner) {
        super(3);
        this.owner = owner;
    }

    public Unit invoke(Integer num, Integer num2, Intent intent) {
        num.intValue();
        int intValue = num2.intValue();
        Intent intent2 = intent;
        Intrinsics.checkNotNullParameter(intent2, "data");
        // Any other result code, or a missing URI, does nothing. The request code is ignored.
        if (intValue == -1) {
            Uri data = intent2.getData();
            String file = data != null ? BoardCoords.uriToFile(data).getAbsolutePath() : null;
            if (file != null) {
                ActivityModule activityModule = this.owner;
                activityModule.runOnUiThread(new ShowResultRunnable(2, activityModule, file));
            }
        }
        return Unit.INSTANCE;
    }
}
