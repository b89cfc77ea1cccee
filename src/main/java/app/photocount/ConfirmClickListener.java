/*
 * Confirms the count: it picks one of the activity's score values by the game's rules, stores it
 * as the game result, then hands over to applyScoreSettings.
 */
package app.photocount;

import android.widget.Button;

import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import go.engine.GameResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 按钮的点击回调类：按当前棋谱的规则取对应的分差写入对局结果（正为黑胜、负为白胜、零为和局），再调用 [applyScoreSettings]
 */
public final class ConfirmClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Button) it, "it");
        String rules = this.activity.getSgfGame2().getRules();
        float score = 0.0f;
        // Only these two exact strings change the source; any other rules value reads blackScore.
        if (Intrinsics.areEqual(rules, "japanese")) {
            score = this.activity.whiteScore;
        } else if (Intrinsics.areEqual(rules, "stone-scoring")) {
            score = this.activity.komi;
        } else {
            score = this.activity.blackScore;
        }
        // The sign picks the winner. 6.5 gives GameResult('B', 6.5), -3.5 gives ('W', 3.5), and
        // exactly 0 gives the '0' result with margin 0, so the stored margin is never negative.
        this.activity.getGoGame2().result = score > 0.0f ? new GameResult('B', score) : score < 0.0f ? new GameResult('W', -score) : new GameResult('0', 0.0f);
        PhotoCountActivity.applyScoreSettings(this.activity);
        return Unit.INSTANCE;
    }

    public ConfirmClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
