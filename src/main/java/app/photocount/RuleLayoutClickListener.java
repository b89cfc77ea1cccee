/*
 * Picks the erase edit mode of the count screen's score page: taps on the board then remove stones.
 */
package app.photocount;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 摆子方式：擦除棋子（nodeCount 3）
 */
public final class RuleLayoutClickListener extends Lambda implements Function1 {
    public final ScorePagerHolder holder;

    public RuleLayoutClickListener(ScorePagerHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
        this.holder.sgfEditor.nodeCount = 3;
        this.holder.updateColorButtons();
        return Unit.INSTANCE;
    }
}
