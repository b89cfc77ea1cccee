/*
 * Shows a pull-to-refresh list of engine weights loaded over HTTP. setupView wires the swipe
 * layout and the RecyclerViewEx, fills the adapter from a cached list so rows appear at once, and
 * registers with WeightListenerHub until onDestroyView removes it. onVisibleToUser and each swipe
 * go through onRefresh, which turns the spinner on and enqueues an OkHttp request whose
 * LeelaListCallback later gets the load and error callbacks. OkHttp delivers enqueue results on
 * its own threads, so both callbacks, like onWeightUpdated, post their work to the UI thread as
 * runnables.
 */
package app.weights.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.util2.CacheStore;
import app.engine.EngineConfigResolver;
import app.list.ItemList;
import network.NetworkClients;
import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.listener.RecyclerBinder;
import app.result.ShowResultRunnable;
import app.ui4.ItemHolder;
import kata.remote.ActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfficialLeelaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {

    public final ItemList adapter = EngineConfigResolver.createAdapter();
    /**
     * Set in setupView; onRefresh needs it and throws UninitializedPropertyAccessException if
     * called earlier.
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Run by RecyclerBinder.bind to configure the list: it gives the shared adapter as data source
     * and registers one row type, EngineWeight.
     */
    public final class OfficialSetupLambda extends Lambda implements Function1 {
        public OfficialSetupLambda() {
            super(1);
        }

        @Override
        public final Object invoke( Object obj) {
            BindingSetup setup = (BindingSetup) obj;
            Intrinsics.checkNotNullParameter(setup, "$this$setup");
            OfficialLeelaFragment officialLeelaFragment = OfficialLeelaFragment.this;
            setup.setDataSource(officialLeelaFragment.adapter);
            OfficialSourceFactory sourceFactory = new OfficialSourceFactory(officialLeelaFragment);
            // The source is invoked once here only to read the row layout id from a throwaway
            // holder; real rows get their own holders later through OfficialHolderFactory.
            int layoutId = ((ItemHolder) sourceFactory.invoke()).layoutId();
            RealItemDefinition builder = new RealItemDefinition<>(setup, EngineWeight.class);
            builder.setBinding(new OfficialHolderFactory(sourceFactory), OfficialItemBinder.INSTANCE);
            OfficialNoopSetup.INSTANCE.invoke(builder);
            // registerItem takes the layout id read above, so that id has to be obtained before
            // this call.
            setup.registerItem(builder.className, layoutId, builder);
            return Unit.INSTANCE;
        }
    }

    public static final int INITIAL_INDEX = 0;

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the caller attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_kata_official, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void setupView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.refreshLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById;
        this.refreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this);
        View findViewById2 = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        RecyclerBinder.bind((RecyclerViewEx) findViewById2, new OfficialSetupLambda());
        ItemList listAdapter = this.adapter;
        // The cached value is used only if it is an ArrayList; a missing entry or any other type
        // leaves list null, and an empty list is merged instead.
        Serializable serializable = CacheStore.readFromCache("CACHE_OFFICIAL_LEELA__WEIGHTS");
        ArrayList list;
        if (serializable instanceof ArrayList) {
            list = (ArrayList) serializable;
        } else {
            list = null;
        }
        listAdapter.mergeSorted(list == null ? new ArrayList<>() : list, null, null);
        // Paired with removeListener in onDestroyView, so the fragment stays registered only while
        // its views exist.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // The list is reloaded every time the page becomes visible, not only on a swipe.
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(EngineWeight engineWeight) {
        Intrinsics.checkNotNullParameter(engineWeight, "task");
        // Needs activity to be non-null here; the update is posted as a ShowResultRunnable with
        // code 5 so that it runs on the UI thread.
        this.activity.runOnUiThread(new ShowResultRunnable(this, 5, engineWeight));
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
            OfficialLoadCallback officialLoadCallback = new OfficialLoadCallback();
            OfficialErrorCallback officialErrorCallback = new OfficialErrorCallback();
            // The request goes out with a fixed User-Agent header.
            Request request = new Request.Builder().url("https://zero.sjeng.org").addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows 7)").build();
            // enqueue returns at once; LeelaListCallback receives the outcome and is given the
            // error callback first, then the load callback.
            NetworkClients.client.newCall(request).enqueue(new LeelaListCallback(officialErrorCallback, officialLoadCallback));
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
     * Runs when the fetch fails. If the activity is still present and not destroyed, it posts an
     * ActionRunnable with code 4 for this fragment to the UI thread; otherwise the failure is
     * dropped.
     */
    public final class OfficialErrorCallback extends Lambda implements Function0 {
        public OfficialErrorCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            int initialIndex = INITIAL_INDEX;
            BaseFragment fragment = OfficialLeelaFragment.this;
            BaseActivity activity = fragment.activity;
            if (activity != null && !activity.isDestroyed) {
                activity.runOnUiThread(new ActionRunnable(4, fragment));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs with the fetched list and posts a ShowResultRunnable with code 1, the fragment and the
     * list to the UI thread, but only while the activity is present and not destroyed, so a
     * response that arrives after the screen closes is ignored.
     */
    public final class OfficialLoadCallback extends Lambda implements Function1 {
        public OfficialLoadCallback() {
            super(1);
        }

        @Override
        public final Object invoke( Object obj) {
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(list, "list");
            int initialIndex = INITIAL_INDEX;
            BaseFragment fragment = OfficialLeelaFragment.this;
            BaseActivity activity = fragment.activity;
            if (activity != null && !activity.isDestroyed) {
                activity.runOnUiThread(new ShowResultRunnable(fragment, 1, list));
            }
            return Unit.INSTANCE;
        }
    }
}
