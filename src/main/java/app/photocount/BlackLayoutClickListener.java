/*
 * Picks the black edit mode of the count screen's score page: taps on the board then add black stones.
 */
package app.photocount;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 摆子方式：只摆黑子（nodeCount 1）
 */
public final class BlackLayoutClickListener extends Lambda implements Function1 {
    public final ScorePagerHolder holder;

    public BlackLayoutClickListener(ScorePagerHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
        this.holder.sgfEditor.nodeCount = 1;
        this.holder.updateColorButtons();
        return Unit.INSTANCE;
    }
}
