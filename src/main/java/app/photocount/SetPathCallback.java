/*
 * Receives the path that the save dialog reports and stores it in sgfText, which RedoClickListener
 * passes back to the next save dialog.
 */
package app.photocount;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 保存棋谱对话框的回调类：把返回的路径写回 PhotoCountActivity.sgfText
 */
public final class SetPathCallback extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object path) {
        // The argument is cast to String, so anything else throws; Unit is always returned.
        Intrinsics.checkNotNullParameter((String) path, "path");
        this.activity.sgfText = (String) path;
        return Unit.INSTANCE;
    }

    public SetPathCallback(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
