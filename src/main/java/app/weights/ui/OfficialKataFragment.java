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
import app.listener.BoundViewHolder;
import app.listener.RealItemDefinition;
import app.listener.RecyclerBinder;
import app.ui4.ItemHolder;
import app.util2.CacheStore;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.view.RecyclerViewEx;

import download.HttpClients;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import okhttp3.Request;

/**
 * The KataGo networks published by the training site, read from its network list page through
 * [KataListCallback]; the cached list shows first. The system property weights.kata.url points
 * the list at another page.
 */
public final class OfficialKataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {

    public final ItemList adapter = EngineConfigResolver.createAdapter();
    public SwipeRefreshLayout refreshLayout;

    public static String listUrl() {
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
        Serializable cached = CacheStore.readFromCache("CACHE_OFFICIAL_KATA_WEIGHTS");
        adapter.mergeSorted(cached instanceof ArrayList ? (ArrayList) cached : new ArrayList<>(), null, null);
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(final EngineWeight weight) {
        BaseActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            int index = adapter.indexOf(weight);
            if (index >= 0) {
                adapter.set(index, weight);
            }
        });
    }

    @Override
    public final void onRefresh() {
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
            final Function0 source = new HolderSource();
            int layoutId = ((ItemHolder) source.invoke()).layoutId();
            RealItemDefinition builder = new RealItemDefinition<>(setup, EngineWeight.class);
            builder.setBinding(new HolderCreator(source), new ItemBinder());
            setup.registerItem(builder.className, layoutId, builder);
            return Unit.INSTANCE;
        }
    }

    public final class HolderSource extends Lambda implements Function0 {
        public HolderSource() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new WeightViewHolder(new DeleteHandler());
        }
    }

    public static final class HolderCreator extends Lambda implements Function1 {
        public final Function0 source;

        public HolderCreator(Function0 source) {
            super(1);
            this.source = source;
        }

        @Override
        public final Object invoke(Object obj) {
            View view = (View) obj;
            ItemHolder holder = (ItemHolder) source.invoke();
            holder.bindView(view);
            return new BoundViewHolder<>(holder, view);
        }
    }

    public static final class ItemBinder extends Lambda implements Function3 {
        public ItemBinder() {
            super(3);
        }

        @Override
        public final Object invoke(Object holder, Object position, Object data) {
            ((BoundViewHolder) holder).itemHolder.bindData(((Number) position).intValue(), data);
            return Unit.INSTANCE;
        }
    }

    public final class DeleteHandler extends Lambda implements Function1 {
        public DeleteHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            EngineWeight weight = (EngineWeight) obj;
            new File(weight.getTargetPath()).delete();
            onWeightUpdated(weight);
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
            final List list = (List) obj;
            onUi(() -> {
                refreshLayout.setRefreshing(false);
                adapter.mergeSorted(list, null, null);
            });
            return Unit.INSTANCE;
        }
    }
}
