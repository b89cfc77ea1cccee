/*
 * Click handler for a TextView that calls the activity's onBackPressed, giving the title the same
 * effect as pressing back.
 */
package app.photocount;

import android.widget.TextView;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * TextView 的点击回调类：调用 onBackPressed 返回
 */
public final class TitleClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        // A non-TextView argument throws at the cast; Unit is always returned.
        Intrinsics.checkNotNullParameter((TextView) it, "it");
        this.activity.onBackPressed();
        return Unit.INSTANCE;
    }

    public TitleClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
