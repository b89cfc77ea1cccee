package tasks;

import java.util.ArrayList;

import app.list.ListItemState;
import app.list.ListModel;
import app.util2.CacheStore;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import sgf.SgfGame;

/**
 * Shows a page of the cloud search's results, on the UI thread. Kind 1 is the first page of a
 * search: it replaces the list, stops the pull-to-refresh spinner and is kept in the cache under
 * the word and the site (the site spinner shows it again at once). Kind 0 is a next page: it is
 * added at the end and the page count goes up.
 */
public final class SgfListUpdater implements Runnable {
    public final RenbeMexActivity activity;
    public final int kind;
    public final ArrayList<SgfGame> sgfList;

    public SgfListUpdater(RenbeMexActivity activity, int kind, ArrayList<SgfGame> sgfList) {
        this.activity = activity;
        this.kind = kind;
        this.sgfList = sgfList;
    }

    @Override
    public void run() {
        RenbeMexActivity activity = this.activity;
        ListModel loader = activity.loader;
        ListItemState state = loader.state;
        if (kind == 1) {
            activity.refreshLayout.setRefreshing(false);
            activity.currentPage = RenbeMexActivity.ZERO_VALUE;
            loader.setData(sgfList, null, null);
            CacheStore.writeToCache("CACHE_CLOUD_SGF_LIST_V2_" + activity.searchWord + activity.sourceIndex, sgfList);
        } else {
            activity.currentPage++;
            if (!Boolean.TRUE.equals(state.visibleState.getValue())) {
                state.visibleState.setValue(true);
            }
            loader.submitItems(sgfList);
        }
        Integer count = state.countState.getValue();
        if (count == null || count != 0) {
            state.countState.setValue(0);
        }
    }
}
