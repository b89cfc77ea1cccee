/*
 * A GameController-backed screen module that listens for SGF node changes: each changed node is
 * checked for null and then handed, together with this module, to a DelayedTask passed to
 * runOnUiThread.
 */
package app.analysis.ui;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.listener.SgfNodeListener;
import app.ui2.DelayedTask;
import app.list.ItemList;
import sgf.SgfNode2;
import cn.garlavik.aq.core.GameController;
import kotlin.jvm.internal.Intrinsics;

public final class ActionFragment extends ActivityModule<GameController> implements SgfNodeListener {

    /**
     * The list model for this module's items; the constructor leaves it unset.
     */
    public ItemList adapter;

    public ActionFragment(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    @Override
    public final void onNodeChanged(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        runOnUiThread(new DelayedTask(sgfNode, this));
    }

    public static final class EmptyHolder {
        public EmptyHolder() {
            throw null;
        }

        public EmptyHolder(int marker) {
        }
    }
}
