/*
 * On an ImageView click, opens the save-game dialog with the prepared record and the last saved
 * path. It registers SetPathCallback, so the path the dialog reports replaces sgfText.
 */
package app.photocount;

import android.widget.ImageView;

import app.main.DialogHelper;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ImageView 的点击回调类：调 [DialogHelper.showSaveGameDialog] 弹出保存棋谱对话框，保存后由 SetPathCallback 记下返回的路径
 */
public final class RedoClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    public RedoClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        PhotoCountActivity photoCountActivity = this.activity;
        // sgfText links successive saves: the path that SetPathCallback stores after one save is
        // offered to the dialog on the next.
        DialogHelper.showSaveGameDialog(photoCountActivity, PhotoCountActivity.prepareSgfGame(photoCountActivity), this.activity.sgfText, null, null, new SetPathCallback(this.activity));
        return Unit.INSTANCE;
    }
}
