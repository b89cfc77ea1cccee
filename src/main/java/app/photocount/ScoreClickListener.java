/*
 * Picks the alternate edit mode of the count screen's score page: taps on the board then play alternate moves.
 */
package app.photocount;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 摆子方式：黑白交替落子（nodeCount 0）
 */
public final class ScoreClickListener extends Lambda implements Function1 {
    public final ScorePagerHolder holder;

    public ScoreClickListener(ScorePagerHolder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((LinearLayout) it, "it");
        this.holder.sgfEditor.nodeCount = 0;
        this.holder.updateColorButtons();
        return Unit.INSTANCE;
    }
}
