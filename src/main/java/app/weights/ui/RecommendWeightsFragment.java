/*
 * Fragment that lists recommended weights from a remote query. setupView binds the recycler to an
 * ItemList adapter with a single EngineWeight row type, shows any list read from cache, and
 * registers the fragment with WeightListenerHub. Each time the fragment becomes visible, or the
 * user swipes, onRefresh runs a BmobQuery. That query fetches up to 100 weights, newest update
 * first, within a version range set by device support. Query replies and hub updates are posted to
 * the UI thread as runnables. onDestroyView unregisters from the hub, so each setupView is matched
 * by one removal.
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

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.engine.EngineConfigResolver;
import app.list.ItemList;
import app.listener.RealItemDefinition;
import app.listener.BindingSetup;
import app.listener.RecyclerBinder;
import app.main.DeviceConfigHelper;
import app.ui.ListUpdateRunnable;
import app.ui.RecommendEmptyRunnable;
import app.ui.WeightNotifyRunnable;
import app.ui4.ItemHolder;
import app.util2.CacheStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendWeightsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, WeightListenerHub.WeightListener {
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created together with the fragment and kept for its whole life. setupView makes it the
     * recycler's data source and seeds it from cache.
     */
    public final ItemList adapter = EngineConfigResolver.createAdapter();

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the caller adds the returned view to the container, not the
        // inflater.
        View view = inflater.inflate(R.layout.fragment_weights_list, container, false);

        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public final void setupView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        View refresh = view.findViewById(R.id.swipe_refresh_layout);
        Intrinsics.checkNotNullExpressionValue(refresh, "findViewById(...)");
        refreshLayout = (SwipeRefreshLayout) refresh;
        
        // With this fragment as listener, a swipe gesture goes straight to onRefresh.
        refreshLayout.setOnRefreshListener(this);
        
        View recycler = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recycler, "findViewById(...)");
        
        final RecyclerViewEx recyclerView = (RecyclerViewEx) recycler;
        RecyclerBinder.bind(
                recyclerView,
                (Function1<BindingSetup, Unit>) listBuilder -> {
                    Intrinsics.checkNotNullParameter(listBuilder, "$this$setup");
                    listBuilder.setDataSource(adapter);


                    // The single row type: every EngineWeight in the adapter is shown with this
                    // definition.
                    RealItemDefinition builder = new RealItemDefinition<>(listBuilder, EngineWeight.class);
                    // Rows get holders from SaiHolderFactory, so their delete callback is a
                    // SaiDeleteWeightAction bound to this fragment.
                    final var holderFactory = new SaiHolderFactory(this);
                    // A holder is created here only to read its layout id, because layoutId is an
                    // instance method; real rows get their own holders from the creator.
                    int resLayout = ((ItemHolder) holderFactory.invoke()).layoutId();
                    builder.setBinding(
                            new SaiViewHolderCreator(holderFactory),
                            SaiWeightBinder.INSTANCE
                    );
                    EmptySetupBlock.INSTANCE.invoke(builder);
                    // Registration takes the definition's class name and the layout id read above,
                    // after the binding and the no-op setup have been applied.
                    listBuilder.registerItem(builder.className, resLayout, builder);

                    return Unit.INSTANCE;
                }
        );


        final ArrayList arrayList;
        // The cached value is used only if it is an ArrayList; a missing entry or any other type
        // leaves the list null.
        Serializable obj = CacheStore.readFromCache("CACHE_RECOMMEND_TFKATA_WEIGHTS");
        if (obj instanceof ArrayList) {
            arrayList = (ArrayList) obj;
        } else {
            arrayList = null;
        }

        // A null list is replaced by an empty one, so mergeSorted always receives a list; its
        // other two arguments are passed as null.
        adapter.mergeSorted(
                arrayList == null ? new ArrayList() : arrayList,
                null,
                null
        );
        // Registered only after the cached rows are in place; onDestroyView removes it again.
        WeightListenerHub.addListener(this);
    }

    @Override
    public final void onVisibleToUser() {
        // Each time the fragment becomes visible it queries the server again and shows the refresh
        // spinner.
        onRefresh();
    }

    @Override
    public final void onWeightUpdated(EngineWeight task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // The change is not applied on the calling thread; it is posted to the activity's UI
        // thread as a runnable.
        activity.runOnUiThread(new WeightNotifyRunnable(RecommendWeightsFragment.this, 5, task));
    }

    @Override
    public final void onRefresh() {
        // refreshLayout is set in setupView. If onRefresh runs before that, the else branch throws
        // an uninitialized-property exception and no query is sent.
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            // Highest weight version to query
            final int version = DeviceConfigHelper.isDspSupported() ? 3 : 2;
            BmobQuery query = new BmobQuery<>();
            // At most 100 rows, sorted by updatedAt descending.
            query.setLimit(100);
            query.order("-updatedAt");
            // Example: when isDspSupported is true, version is 3 and rows with version 1, 2 or 3
            // match; otherwise only versions 1 and 2 match.
            query.addWhereGreaterThanOrEqualTo("version", Integer.valueOf(1));
            query.addWhereLessThanOrEqualTo("version", Integer.valueOf(version));
            query.findObjects(new TFKataWeightQueryListener(
                    () -> {
                            BaseActivity activity = RecommendWeightsFragment.this.activity;
                            // Both callbacks skip posting when the activity is null or destroyed,
                            // so a reply that arrives after the screen closes touches no UI.
                            if (activity != null && !activity.isDestroyed) {
                                activity.runOnUiThread(new RecommendEmptyRunnable(5, RecommendWeightsFragment.this));
                            }
                            return Unit.INSTANCE;
                    },
                    list -> {
                            Intrinsics.checkNotNullParameter(list, "list");
                            BaseActivity activity = RecommendWeightsFragment.this.activity;
                            if (activity != null && !activity.isDestroyed) {
                                activity.runOnUiThread(new ListUpdateRunnable(RecommendWeightsFragment.this, 2, list));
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
        // After removal the hub no longer calls onWeightUpdated, which posts through the activity.
        WeightListenerHub.removeListener(this);
    }

    public static final int INITIAL_VALUE = 0;
}
