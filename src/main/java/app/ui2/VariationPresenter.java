/*
 * Links the variation feature to the board screen. Incoming analysis results and requests to open
 * a variation are posted to the UI thread as tasks. A node sent back from the variation screen is
 * appended to the game held in state.
 */
package app.ui2;

import android.content.Intent;

import app.actions.OpenVariationTask;
import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.list.ItemAdapter;
import app.listener.VariationListener;
import sgf.SgfNode2;
import app.tasks.ShowAnalysisTask;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.analyser.AnalyseMove;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VariationPresenter extends ActivityModule<GameController> implements VariationListener {
    public ItemAdapter variationTree;

    @Override
    public void showAnalysis(List<? extends AnalyseMove> analyseMoves) {
        Intrinsics.checkNotNullParameter(analyseMoves, "analyseMoves");
        runOnUiThread(new ShowAnalysisTask(this, 3, analyseMoves));
    }

    @Override
    public void onActivityResultModule(int requestCode, Intent data) {
        // Only request code 101 with a non-null intent is handled. The KEY_VARIATION_NODE extra is
        // used only when it is an SgfNode2; otherwise the result is ignored.
        if (requestCode == 101 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("KEY_VARIATION_NODE");
            if (serializableExtra instanceof SgfNode2) {
                state.appendNode((SgfNode2) serializableExtra);
            }
        }
    }

    @Override
    public void openVariation() {
        runOnUiThread(new OpenVariationTask(3, this));
    }

    public VariationPresenter(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    public final class Marker {
        public Marker() {
            throw null;
        }

        public Marker(int i) {
        }
    }
}
