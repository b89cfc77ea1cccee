/*
 * Picks the white edit mode of the count screen's score page: taps on the board then add white stones.
 */
package app.photocount;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 摆子方式：只摆白子（nodeCount 2）
 */
public final class WhiteLayoutClickListener extends Lambda implements Function1 {
    public final ScorePagerHolder holder;

    public WhiteLayoutClickListener(ScorePagerHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
        this.holder.sgfEditor.nodeCount = 2;
        this.holder.updateColorButtons();
        return Unit.INSTANCE;
    }
}
