/*
 * Shows a pull-to-refresh list of recommended Leela weights loaded through a BmobQuery. initView,
 * reached through setupView, wires the swipe layout and RecyclerViewEx, seeds the adapter from a
 * cache entry separate from the Kata list's, and registers with WeightListenerHub until
 * onDestroyView removes it. It inflates the same layout as RecommendKataFragment. onRefresh turns
 * the spinner on and runs the query with a LeelaWeightQueryListener that gets the error and load
 * callbacks, and each callback, like onWeightUpdated, posts a runnable to the UI thread.
 */
package app.weights.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.util2.CacheStore;
import app.engine.EngineConfigResolver;
import app.list.ItemList;
import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.listener.RecyclerBinder;
import app.ui4.ItemHolder;
import app.ui2.UiUpdateRunnable;
import renbemex.callbacks.FragmentRunnable;
import renbemex.callbacks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendLeelaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {

    public final ItemList adapter = EngineConfigResolver.createAdapter();
    /**
     * Set in initView; onRefresh throws UninitializedPropertyAccessException if it runs while this
     * is still null.
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Run by RecyclerBinder.bind to configure the list: the shared adapter becomes the data source
     * and EngineWeight is registered as the single row type.
     */
    public final class RecommendLeelaSetupLambda extends Lambda implements Function1 {
        public RecommendLeelaSetupLambda() {
            super(1);
        }

        @Override
        public final Object invoke( Object obj) {
            BindingSetup setup = (BindingSetup) obj;
            Intrinsics.checkNotNullParameter(setup, "$this$setup");
            RecommendLeelaFragment recommendLeelaFragment = RecommendLeelaFragment.this;
            setup.setDataSource(recommendLeelaFragment.adapter);
            RecommendLeelaSourceFactory sourceFactory = new RecommendLeelaSourceFactory(recommendLeelaFragment);
            // A throwaway holder is created once here only to read the row layout id; rows get
            // their own holders later through RecommendLeelaHolderFactory.
            int layoutId = ((ItemHolder) sourceFactory.invoke()).layoutId();
            RealItemDefinition builder = new RealItemDefinition<>(setup, EngineWeight.class);
            builder.setBinding(new RecommendLeelaHolderFactory(sourceFactory), RecommendLeelaItemBinder.INSTANCE);
            RecommendLeelaNoopSetup.INSTANCE.invoke(builder);
            // The layout id read above is passed in, so it has to be obtained before registration.
            setup.registerItem(builder.className, layoutId, builder);
            return Unit.INSTANCE;
        }
    }

    public static final int INITIAL_INDEX = 0;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses the same layout and view ids as the Kata recommendation page, inflated with
        // attachToRoot false so the caller adds the view.
        View inflate = layoutInflater.inflate(R.layout.fragment_kata_recommend, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById;
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        View findViewById2 = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        RecyclerBinder.bind((RecyclerViewEx) findViewById2, new RecommendLeelaSetupLambda());
        ItemList listAdapter = this.adapter;
        // Only an ArrayList from the cache is used; a missing entry or any other type becomes an
        // empty list, so the merge always gets a non-null list.
        Serializable serializable = CacheStore.readFromCache("CACHE_RECOMMEND_LEELA_WEIGHTS");
        ArrayList list;
        if (serializable instanceof ArrayList) {
            list = (ArrayList) serializable;
        } else {
            list = null;
        }
        listAdapter.mergeSorted(list == null ? new ArrayList<>() : list, null, null);
        // Paired with removeListener in onDestroyView, so the fragment is registered only while
        // its views exist.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // Reloads each time the page becomes visible, not only on a swipe.
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(EngineWeight engineWeight) {
        Intrinsics.checkNotNullParameter(engineWeight, "task");
        // Needs activity to be non-null. The change is posted as a TaskRunnable with code 2, which
        // here comes after the weight in the argument list rather than before it.
        this.activity.runOnUiThread(new TaskRunnable(this, engineWeight, 2));
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            RecommendLeelaLoadCallback recommendLeelaLoadCallback = new RecommendLeelaLoadCallback();
            RecommendLeelaErrorCallback recommendLeelaErrorCallback = new RecommendLeelaErrorCallback();
            BmobQuery query = new BmobQuery<>();
            query.setLimit(100);
            // Requests at most 100 rows, newest updatedAt first, because of the leading minus.
            query.order("-updatedAt");
            // findObjects returns without waiting; the listener receives the error callback first
            // and the load callback second.
            query.findObjects(new LeelaWeightQueryListener(recommendLeelaErrorCallback, recommendLeelaLoadCallback));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        WeightListenerHub.removeListener(this);
    }

    /**
     * Runs when the query fails: if the activity is present and not destroyed, posts a
     * FragmentRunnable with code 3 for this fragment to the UI thread; otherwise the failure is
     * dropped.
     */
    public final class RecommendLeelaErrorCallback extends Lambda implements Function0 {
        public RecommendLeelaErrorCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            int initialIndex = INITIAL_INDEX;
            BaseFragment fragment = RecommendLeelaFragment.this;
            BaseActivity activity = fragment.activity;
            if (activity != null && !activity.isDestroyed) {
                activity.runOnUiThread(new FragmentRunnable(3, fragment));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs with the fetched list and posts a UiUpdateRunnable with code 2, the fragment and the
     * list to the UI thread, only while the activity is present and not destroyed, so a late
     * response after the screen closes is ignored.
     */
    public final class RecommendLeelaLoadCallback extends Lambda implements Function1 {
        public RecommendLeelaLoadCallback() {
            super(1);
        }

        @Override
        public final Object invoke( Object obj) {
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(list, "list");
            int initialIndex = INITIAL_INDEX;
            BaseFragment fragment = RecommendLeelaFragment.this;
            BaseActivity activity = fragment.activity;
            if (activity != null && !activity.isDestroyed) {
                activity.runOnUiThread(new UiUpdateRunnable(fragment, 2, list));
            }
            return Unit.INSTANCE;
        }
    }

    /** MainThreadTask's class-initialisation read: the same as INITIAL_INDEX. */
    public static final int INIT_TRIGGER = INITIAL_INDEX;

    /**
     * Forwards to initView, which holds the wiring that the other weight fragments do directly in
     * setupView.
     */
    @Override
    public final void setupView(View view) {
        initView(view);
    }
}
