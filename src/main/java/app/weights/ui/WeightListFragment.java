/*
 * setupView binds the recycler to weightAdapter with one EngineWeight item type, fills it from the
 * CACHE_RECOMMEND_TFLEELA_WEIGHTS cache and registers with WeightListenerHub; onDestroyView
 * unregisters. Each refresh, from a swipe or from becoming visible, queries Bmob through
 * TFLeelaWeightQueryListener, which rewrites that cache and calls back here. Both callbacks check
 * the activity before posting to the UI thread. setupView must run before onRefresh, because
 * refreshLayout is assigned only there.
 */
package app.weights.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.board.EmptyStateRunnable;
import app.dispatch.DispatchRunnable;
import app.hawkeye.report.ListUpdateRunnable;
import app.list.ItemList;
import app.listener.RecyclerBinder;
import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.ui4.ItemHolder;
import app.util2.CacheStore;
import app.engine.EngineConfigResolver;

import cn.bmob.v3.BmobQuery;
import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Fragment listing the recommended TFLeela weights with pull-to-refresh. Shows the
 * cached list first and reloads it from Bmob on refresh; weight updates reported
 * through [WeightListenerHub] are posted to the UI thread.
 */
public final class WeightListFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {
    public static final int periodicState;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Backing list for the recycler, created in the constructor so it exists before setupView
     * binds it.
     */
    public final ItemList weightAdapter;

    public WeightListFragment() {
        this.weightAdapter = EngineConfigResolver.createAdapter();
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(2131492978, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void setupView(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final View viewById = view.findViewById(2131297071);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)viewById;
        // The fragment itself handles swipe gestures through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        this.refreshLayout = refreshLayout;
        final View viewById2 = view.findViewById(2131297212);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        final class SetupList extends Lambda implements Function1 {
            SetupList() {
                super(1);
            }

            @Override
            public final Object invoke(final Object o) {
                final BindingSetup scope = (BindingSetup)o;
                Intrinsics.checkNotNullParameter(scope, "$this$setup");
                final WeightListFragment fragment = WeightListFragment.this;
                scope.setDataSource(fragment.weightAdapter);
                final RecommendHolderFactory2 holderFactory = new RecommendHolderFactory2(fragment);
                // A holder is built once here only to read its layout id, which registerItem pairs
                // with the EngineWeight class.
                final int layoutId = ((ItemHolder)holderFactory.invoke()).layoutId();
                final RealItemDefinition binder = new RealItemDefinition<>(scope, EngineWeight.class);
                binder.setBinding(new RecommendViewHolderCreator(holderFactory), RecommendWeightBinder.INSTANCE);
                // The definition gets its holder creator and binder first, then passes through the
                // shared setup block, so registration sees the finished definition.
                RecommendSetupBlock.INSTANCE.invoke(binder);
                scope.registerItem(binder.className, layoutId, binder);
                return Unit.INSTANCE;
            }
        }
        RecyclerBinder.bind((RecyclerViewEx)viewById2, new SetupList());
        final ItemList weightAdapter = this.weightAdapter;
        // Anything other than an ArrayList, including a missing entry, counts as no cache and an
        // empty list is merged, so the screen starts blank until the query answers.
        final Serializable history = CacheStore.readFromCache("CACHE_RECOMMEND_TFLEELA_WEIGHTS");
        ArrayList<EngineWeight> list;
        if (history instanceof ArrayList) {
            list = (ArrayList<EngineWeight>)history;
        }
        else {
            list = null;
        }
        weightAdapter.mergeSorted(list == null ? new ArrayList<EngineWeight>() : list, null, null);
        // addListener ignores duplicates, so repeated setupView calls register this fragment once.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // Every time the fragment becomes visible it reissues the Bmob query and shows the refresh
        // spinner.
        this.onRefresh();
    }

    @Override
    public final void onWeightUpdated(final EngineWeight task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Hub callbacks may arrive on any thread, so the update is posted to the UI thread.
        this.activity.runOnUiThread(new DispatchRunnable(this, 3, task));
    }

    @Override
    public final void onRefresh() {
        final SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout == null) {
            // Fails fast when called before setupView assigned the layout.
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
            throw null;
        }
        // Builds above version code 118 query the entries marked with version 1.
        int version = 1;
        refreshLayout.setRefreshing(true);
        try {
            // For example, versionCode 118 queries version 0 and 119 queries version 1; if the
            // package lookup throws, version 0 is used as well.
            if (AhQGoApplication.ContextHolder.getContext().getPackageManager().getPackageInfo(AhQGoApplication.ContextHolder.getContext().getPackageName(), 0).versionCode <= 118) {
                version = 0;
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
            version = 0;
        }
        final class OnWeightsLoaded extends Lambda implements Function1 {
            OnWeightsLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(final Object o) {
                final List list = (List)o;
                Intrinsics.checkNotNullParameter(list, "list");
                final BaseFragment fragment = WeightListFragment.this;
                final BaseActivity activity = fragment.activity;
                // The result may arrive after the activity is gone; it is then dropped, while the
                // cache already holds the new list.
                if (activity != null && !activity.isDestroyed) {
                    activity.runOnUiThread(new ListUpdateRunnable(fragment, 3, list));
                }
                return Unit.INSTANCE;
            }
        }
        final OnWeightsLoaded onLoaded = new OnWeightsLoaded();
        final class OnLoadFailed extends Lambda implements Function0 {
            OnLoadFailed() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final BaseFragment fragment = WeightListFragment.this;
                final BaseActivity activity = fragment.activity;
                // Failures are posted only while the activity is alive, the same guard as for
                // successes.
                if (activity != null && !activity.isDestroyed) {
                    activity.runOnUiThread(new EmptyStateRunnable(1, fragment));
                }
                return Unit.INSTANCE;
            }
        }
        final OnLoadFailed onFailed = new OnLoadFailed();
        final BmobQuery bmobQuery = new BmobQuery();
        // At most 100 records, newest update first, restricted to the chosen version.
        bmobQuery.setLimit(100);
        bmobQuery.order("-updatedAt");
        bmobQuery.addWhereEqualTo("version", version);
        // The listener resolves the records, rewrites the cache and then calls exactly one of
        // onLoaded or onFailed.
        bmobQuery.findObjects(new TFLeelaWeightQueryListener(onFailed, onLoaded));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in setupView so the hub stops calling a fragment whose view is
        // gone.
        WeightListenerHub.removeListener(this);
    }

    static {
        periodicState = 0;
    }
}
