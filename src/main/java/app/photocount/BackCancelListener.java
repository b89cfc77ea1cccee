/*
 * Ends the photo count screen by calling finish on the activity and writes no file, in contrast to
 * BackConfirmListener, which saves the record and opens it first.
 */
package app.photocount;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 回调类：直接 finish() 关闭当前页面，不保存棋谱
 */
public final class BackCancelListener extends Lambda implements Function0 {

    public final PhotoCountActivity activity;

    public BackCancelListener(PhotoCountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
