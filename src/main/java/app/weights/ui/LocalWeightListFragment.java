/*
 * Shows EngineWeight rows in a RecyclerView. setupView binds the list to the shared adapter, fills
 * it from the cache and subscribes to WeightListenerHub, and each time the page becomes visible
 * onRefresh fetches the list page over HTTP. The fetch's outcome goes through KataListCallback to
 * ErrorCallback or LoadCallback, and both switch to the UI thread through onUi before they touch
 * the refresh spinner or the adapter. Updates from the hub replace matching rows in place until
 * onDestroyView ends the subscription.
 */
package app.weights.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.engine.EngineConfigResolver;
import app.list.ItemList;
import app.listener.BindingSetup;
import app.listener.RealItemDefinition;
import app.listener.RecyclerBinder;
import app.ui4.ItemHolder;
import app.util2.CacheStore;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import download.HttpClients;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.Request;

/**
 * The KataGo networks published by the training site, read from its network list page through
 * [KataListCallback]; the cached list shows first. The system property weights.kata.url points
 * the list at another page.
 */
public final class LocalWeightListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {

    /**
     * Holds the rows; it is filled first from the cache and then merged with each fetched list
     * through mergeSorted.
     */
    public final ItemList adapter = EngineConfigResolver.createAdapter();
    public SwipeRefreshLayout refreshLayout;

    public static String listUrl() {
        // Read on every refresh, so a property set while the app runs takes effect on the next
        // pull.
        return System.getProperty("weights.kata.url", "https://katagotraining.org/networks/");
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_kata_official, viewGroup, false);
    }

    @Override
    public final void setupView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerBinder.bind((RecyclerViewEx) view.findViewById(R.id.recyclerView), new SetupLambda());
        // A missing entry (null fails instanceof) or anything that isn't an ArrayList falls back
        // to an empty list.
        Serializable cached = CacheStore.readFromCache("CACHE_OFFICIAL_KATA_WEIGHTS");
        adapter.mergeSorted(cached instanceof ArrayList ? (ArrayList) cached : new ArrayList<>(), null, null);
        // Pairs with removeListener in onDestroyView, so the hub calls this fragment only while
        // its views exist.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // Each time the page is shown, the list is fetched again.
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(final EngineWeight weight) {
        // With no activity the update is dropped; otherwise the row change is made on the UI
        // thread, where the adapter is touched.
        BaseActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Rows are found with indexOf, so a weight equal to a listed one replaces it, and a
            // weight that isn't listed is ignored.
            int index = adapter.indexOf(weight);
            if (index >= 0) {
                adapter.set(index, weight);
            }
        });
    }

    @Override
    public final void onRefresh() {
        // The spinner is shown before the request, and whichever callback runs turns it off.
        refreshLayout.setRefreshing(true);
        Request request = new Request.Builder().url(listUrl()).build();
        HttpClients.defaultClient.newCall(request).enqueue(new KataListCallback(new ErrorCallback(), new LoadCallback()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        WeightListenerHub.removeListener(this);
    }

    private void onUi(Runnable runnable) {
        BaseActivity activity = this.activity;
        // The runnable runs only while an activity is attached and not destroyed; otherwise the
        // result is dropped and the spinner stays as it was.
        if (activity != null && !activity.isDestroyed) {
            activity.runOnUiThread(runnable);
        }
    }

    public final class SetupLambda extends Lambda implements Function1 {
        public SetupLambda() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            BindingSetup setup = (BindingSetup) obj;
            setup.setDataSource(adapter);
            // The factory is invoked once here to read the item layout id; the same factory then
            // builds the view holders for each EngineWeight row, and WeightBinder binds them.
            final WeightAdapterFactory source = new WeightAdapterFactory(LocalWeightListFragment.this);
            int layoutId = ((ItemHolder) source.invoke()).layoutId();
            RealItemDefinition builder = new RealItemDefinition<>(setup, EngineWeight.class);
            builder.setBinding(new WeightViewHolderFactory(source), WeightBinder.INSTANCE);
            setup.registerItem(builder.className, layoutId, builder);
            return Unit.INSTANCE;
        }
    }

    public final class ErrorCallback extends Lambda implements Function0 {
        public ErrorCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            onUi(() -> refreshLayout.setRefreshing(false));
            return Unit.INSTANCE;
        }
    }

    public final class LoadCallback extends Lambda implements Function1 {
        public LoadCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The fetched list is merged into the rows through the same call that loaded the cache
            // at setup, not set in their place.
            final List list = (List) obj;
            onUi(() -> {
                refreshLayout.setRefreshing(false);
                adapter.mergeSorted(list, null, null);
            });
            return Unit.INSTANCE;
        }
    }
}
