/*
 * Click handler for an ImageView that calls the activity's onBackPressed, so tapping it acts like
 * the system back action.
 */
package app.photocount;

import android.widget.ImageView;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ImageView 的点击回调类：调用 onBackPressed 返回
 */
public final class BoardTapListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        // A non-ImageView argument throws at the cast; the return is always Unit.
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public BoardTapListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
