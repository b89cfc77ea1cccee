/*
 * Fragment that lists weights fetched by an HTTP request through the shared OkHttp client.
 * setupView binds the recycler to an ItemList adapter with one EngineWeight row type built from
 * the Fallback classes, shows any list read from cache, and registers the fragment with
 * WeightListenerHub. onRefresh runs whenever the fragment becomes visible or the user swipes. It
 * enqueues the request and hands the reply to SaiListCallback, whose empty and list callbacks post
 * runnables to the UI thread. onDestroyView unregisters from the hub.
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
import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
import app.listener.RecyclerBinder;
import network.NetworkClients;
import app.ui.ListEmptyRunnable;
import app.ui.WeightListRunnable;
import app.ui.WeightUpdateRunnable;
import app.ui4.ItemHolder;
import app.util2.CacheStore;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class SaiWeightsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {
    public SwipeRefreshLayout refreshLayout;

    /**
     * Created together with the fragment; setupView makes it the recycler's data source and seeds
     * it from the cached list.
     */
    public final ItemList adapter = EngineConfigResolver.createAdapter();

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The layout is fragment_sai_weights, not the shared weights list layout, but it must
        // still hold the swipe_refresh_layout and recycler_view ids used below.
        View view = inflater.inflate(R.layout.fragment_sai_weights, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public final void setupView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        refreshLayout = (SwipeRefreshLayout) findViewById;

        // A swipe gesture calls onRefresh on this fragment directly.
        refreshLayout.setOnRefreshListener(this);

        View findViewById2 = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");

        final RecyclerViewEx recyclerView = (RecyclerViewEx) findViewById2;

        RecyclerBinder.bind(
            recyclerView,
            (Function1<BindingSetup, Unit>) listBuilder -> {
                Intrinsics.checkNotNullParameter(listBuilder, "$this$setup");
                listBuilder.setDataSource(adapter);
                RealItemDefinition builder = new RealItemDefinition<>(listBuilder, EngineWeight.class);
                // The factory is invoked once here only to read the row layout id; the holder
                // factory passed to setBinding makes the real row holders.
                final var holderFactory = new FallbackSourceFactory(SaiWeightsFragment.this);
                int resLayout = ((ItemHolder) holderFactory.invoke()).layoutId();
                builder.setBinding(
                    new FallbackHolderFactory(holderFactory),
                    FallbackItemBinder.INSTANCE
                );
                FallbackNoopSetup.INSTANCE.invoke(builder);
                // The row type is registered only after its binding and the no-op setup block have
                // been applied.
                listBuilder.registerItem(builder.className, resLayout, builder);

                return Unit.INSTANCE;
            }
        );

        final ArrayList arrayList;
        // Only an ArrayList stored under this key is used; a missing entry or any other type falls
        // back to an empty list below.
        Serializable obj = CacheStore.readFromCache("CACHE_OFFICIAL_SAI_WEIGHTS");
        if (obj instanceof ArrayList) {
            arrayList = (ArrayList) obj;
        } else {
            arrayList = null;
        }

        // mergeSorted always receives a non-null list; its last two arguments are passed as null.
        adapter.mergeSorted(
            arrayList == null ? new ArrayList() : arrayList,
            null,
            null
        );

        // Registration happens after the cached rows are shown and is undone in onDestroyView.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // Each time the fragment becomes visible the list is fetched again, with the spinner
        // turned on.
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(EngineWeight task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // Weight changes from the hub are posted to the activity's UI thread as a runnable rather
        // than applied on the calling thread.
        activity.runOnUiThread(new WeightUpdateRunnable(SaiWeightsFragment.this, 3, task));
    }

    @Override
    public final void onRefresh() {
        // refreshLayout is set in setupView. Calling onRefresh earlier reaches the else branch,
        // which throws an uninitialized-property exception and sends no request.
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            
            String url = "http://sai.unich.it/";
            
            // 创建请求
            Request request = new Request.Builder()
                .url(url)
                .addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows 7)")
                .build();

            OkHttpClient client = NetworkClients.client;
            // enqueue runs the call off the main thread, which is why both callbacks below post
            // their work through runOnUiThread.
            client.newCall(request).enqueue(new SaiListCallback(
                () -> {
                    BaseActivity activity = SaiWeightsFragment.this.activity;
                    // Nothing is posted once the activity is null or destroyed, so a late reply
                    // leaves the UI untouched.
                    if (activity != null && !activity.isDestroyed) {
                        activity.runOnUiThread(new ListEmptyRunnable(4, SaiWeightsFragment.this));
                    }
                    return Unit.INSTANCE;
                }, 
                list -> {
                    Intrinsics.checkNotNullParameter(list, "list");
                    BaseActivity activity = SaiWeightsFragment.this.activity;
                    if (activity != null && !activity.isDestroyed) {
                        activity.runOnUiThread(new WeightListRunnable(SaiWeightsFragment.this, 3, list));
                    }
                    return Unit.INSTANCE;
                }
            ));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("refreshLayout");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops hub updates from being posted for a view that has been torn
        // down.
        WeightListenerHub.removeListener(this);
    }

    public static final int INITIAL_VALUE = 0;
}
