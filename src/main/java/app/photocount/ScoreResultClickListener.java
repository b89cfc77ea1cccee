/*
 * Click handler for a TextView on the score page that opens a message dialog holding the
 * count_rule text.
 */
package app.photocount;

import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * TextView 的点击回调类：以 count_rule 字符串资源弹出消息对话框
 */
public final class ScoreResultClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        // The argument is cast to TextView before the null check, so any other view type throws
        // ClassCastException. The result is always Unit.
        Intrinsics.checkNotNullParameter((TextView) it, "it");
        this.activity.showMessageDialogWithResId(R.string.count_rule);
        return Unit.INSTANCE;
    }

    public ScoreResultClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
