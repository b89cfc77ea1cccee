/*
 * Toggles the scoring step from the score button. When scoreBtn is already selected it applies the
 * score settings; otherwise it opens the score panel on the rb_score choice.
 */
package app.photocount;

import android.view.View;
import android.widget.ImageView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.photocount.PhotoCountActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 计分按钮的点击回调类：按钮已选中时调用 [applyScoreSettings]，否则以 rb_score 打开计分面板
 */
public final class ScoreButtonClickListener extends Lambda implements Function1 {
    public final PhotoCountActivity activity;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((ImageView) it, "it");
        View view = this.activity.scoreBtn;
        if (view != null) {
            // The selected state decides the branch, so one button both enters and leaves scoring.
            // A scoreBtn that is still null throws instead of doing nothing.
            if (view.isSelected()) {
                PhotoCountActivity.applyScoreSettings(this.activity);
            } else {
                this.activity.showScorePanel(R.id.rb_score);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
        throw null;
    }

    public ScoreButtonClickListener(PhotoCountActivity activity) {
        super(1);
        this.activity = activity;
    }
}
