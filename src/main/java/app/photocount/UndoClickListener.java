/*
 * On an ImageView click, shows a simple dialog with the tip_reset_board text and passes a new
 * OpenSavedGameAction as its action. The record is written and reopened only through that dialog.
 */
package app.photocount;

import android.widget.ImageView;

import app.base.Dialogs;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ImageView 的点击回调类：以 tip_reset_board 弹出对话框，确认后执行 [OpenSavedGameAction]
 */
public final class UndoClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    public UndoClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        PhotoCountActivity photoCountActivity = this.activity;
        // Each click builds a fresh action, and every one captures the same activity.
        Dialogs.showSimpleDialog(photoCountActivity, R.string.tip_reset_board, new OpenSavedGameAction(photoCountActivity));
        return Unit.INSTANCE;
    }
}
