/*
 * Activity module that feeds engine analysis into the analyser list. Analysis results and time
 * ticks both arrive as TimeListener callbacks and are re-posted to the UI thread. A variation
 * chosen on another screen comes back as an activity result that moves the game to that node.
 */
package app.board;

import android.content.Intent;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.callback.TimeListener;
import app.list.MoveList;
import app.task.AnalyseMovesRunnable;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.analyser.AnalyseMove;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfNode2;

import java.io.Serializable;
import java.util.List;

public final class VariationPresenter extends ActivityModule<GameController> implements TimeListener {
    public MoveList analyser;

    @Override
    public final void onAnalyseMoves(List<? extends AnalyseMove> analyseMoves) {
        Intrinsics.checkNotNullParameter(analyseMoves, "analyseMoves");
        runOnUiThread(new AnalyseMovesRunnable(this, 1, analyseMoves));
    }

    @Override
    public final void onActivityResultModule(int requestCode, Intent data) {
        // Only request code 101 with non-null data is handled, and only when the
        // KEY_VARIATION_NODE extra is an SgfNode2; anything else is ignored.
        if (requestCode == 101 && data != null) {
            Serializable node = data.getSerializableExtra("KEY_VARIATION_NODE");
            if (node instanceof SgfNode2) {
                this.state.goToNode((SgfNode2) node);
            }
        }
    }

    @Override
    public final void onTimeUpdate() {
        runOnUiThread(new ErrorPumpTask(0, this));
    }

    public VariationPresenter(BaseActivity activity, FragmentArgs state) {
        super(activity, (GameController) state);
    }

    public final class Placeholder {
        public Placeholder() {
            throw null;
        }

        public Placeholder(int i) {
        }
    }
}
