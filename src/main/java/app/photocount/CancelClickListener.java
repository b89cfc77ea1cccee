/*
 * Closes the score step without recording anything: applyScoreSettings runs while gameResult stays
 * as it was, unlike ConfirmClickListener, which writes a result first.
 */
package app.photocount;

import android.widget.Button;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 按钮的点击回调类：不写入对局结果，直接调用 [applyScoreSettings]
 */
public final class CancelClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a Button fails the cast; the return is always Unit.
        Intrinsics.checkNotNullParameter((Button) it, "it");
        PhotoCountActivity.applyScoreSettings(this.activity);
        return Unit.INSTANCE;
    }

    public CancelClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
