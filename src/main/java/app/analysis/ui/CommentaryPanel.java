/*
 * Reacts to node changes by posting a ShowResultRunnable with this panel and the node to the UI
 * thread. The display work therefore runs on the UI thread even when the change is reported from
 * another thread.
 */
package app.analysis.ui;

import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.Controller;
import cn.garlavik.aq.core.GameController;
import listeners.SgfNodeListener;
import runnables.ShowResultRunnable;
import sgf.SgfNode2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentaryPanel extends ActivityModule<GameController> implements SgfNodeListener {

    public TextView commentaryView;

    @Override
    public void onNodeChanged(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        runOnUiThread(new ShowResultRunnable(this, 4, sgfNode));
    }

    public CommentaryPanel(BaseActivity activity, Controller controller) {
        super(activity, controller);
    }
}
