/*
 * Shows the pending move suggestions from EngineRegistry in a list and filters them by stone
 * colour. filterByColor replaces the contents of listAdapter with all, black-only or white-only
 * suggestions, depending on the checked radio button. onAction refreshes the list on the UI thread
 * when action 0 arrives.
 */
package app.analysis.ui;

import android.widget.RadioGroup;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.list.ItemSource;
import app.list.ItemList;
import app.listener.ActionListener;
import app.model.MoveSuggestion;
import renbemex.callbacks.ListRefreshTask;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.hawkeye.EngineRegistry;

import java.util.ArrayList;
import java.util.List;

public final class BranchFilterFragment extends ActivityModule<GameController> implements ActionListener {

    public RadioGroup filterGroup;
    public ItemList listAdapter;

    public BranchFilterFragment(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    @Override
    public final void onAction(int action) {
        // Any action code other than 0 is ignored.
        if (action == 0) {
            runOnUiThread(new ListRefreshTask(1, this));
        }
    }

    public final void filterByColor(int resId) {
        ItemSource source = ItemSource.of(this.listAdapter);
        List<MoveSuggestion> s;

        // An id other than the three filter buttons leaves the list as it is.
        switch (resId) {
            case R.id.rb_filter_all: {
                // The registry's own list object is handed over, not a copy.
                s = EngineRegistry.pendingTasks;
                source.set(s, null, null);
                break;
            }

            case R.id.rb_filter_black: {
                s = EngineRegistry.pendingTasks;
                // A fresh list is built on each call, so the registry's list is only read. With
                // colours [1, -1, 1], the black filter yields two items and the white filter
                // yields one.
                List<MoveSuggestion> l = new ArrayList<>();
                for (MoveSuggestion e : s) {
                    if (e.color == 1) {
                        l.add(e);
                    }
                }
                source.set(l, null, null);
                break;
            }

            case R.id.rb_filter_white: {
                s = EngineRegistry.pendingTasks;
                List<MoveSuggestion> l = new ArrayList<>();
                for (MoveSuggestion e : s) {
                    if (e.color == -1) {
                        l.add(e);
                    }
                }
                source.set(l, null, null);
                break;
            }
        }
    }

    public static final class EmptyHolder {
        public EmptyHolder() {
            throw null;
        }

        public EmptyHolder(int marker) {
        }
    }
}
