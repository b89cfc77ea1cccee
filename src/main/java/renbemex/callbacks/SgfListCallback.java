/*
 * Forwards the result of an SGF list request to the UI thread of a RenbeMexActivity. A failure
 * posts IndexedTask 2, and a loaded list is handed to an SgfListUpdater built with argument 0.
 */
package renbemex.callbacks;

import android.app.Activity;

import cloud.SgfListListener;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import common.IndexedTask;
import tasks.SgfListUpdater;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;

import java.util.ArrayList;

public final class SgfListCallback implements SgfListListener {
    public final RenbeMexActivity activity;

    public SgfListCallback(RenbeMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onListFailed() {
        Activity act = this.activity;
        act.runOnUiThread(new IndexedTask(2, act));
    }

    @Override
    public final void onListLoaded(ArrayList<SgfGame> sgfList) {
        // A null list throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(sgfList, "sgfList");
        Activity act = this.activity;
        act.runOnUiThread(new SgfListUpdater(this.activity, 0, sgfList));
    }
}
