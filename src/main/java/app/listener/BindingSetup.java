/*
 * Collects what RecyclerBinder.bind needs: the target view, the item registrations and the data
 * source. The block passed to bind fills it in on the main thread, and bind reads it immediately
 * afterwards.
 */
package app.listener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemList;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class BindingSetup {

    public final RecyclerView recyclerView;
    /**
     * Maps item class name to view type, in insertion order.
     */
    public final LinkedHashMap bindings;
    /**
     * Maps view type to its RealItemDefinition.
     */
    public final LinkedHashMap viewHolderTypes;
    /**
     * Null until setDataSource is called; RecyclerBinder.bind throws if it is still null.
     */
    public ItemList dataSource;


    public BindingSetup( RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.bindings = new LinkedHashMap();
        this.viewHolderTypes = new LinkedHashMap();
    }

    /**
     * Registers [itemHolder] for items of [className] under the view type [viewType].
     */
    @MainThread
    public final void registerItem(@NonNull String className, int viewType, @NonNull RealItemDefinition itemHolder) {
        Intrinsics.checkNotNullParameter(className, "className");
        // A repeated class name or view type overwrites the earlier entry in its map. The two maps
        // then differ in size, which bind rejects.
        this.bindings.put(className, viewType);
        this.viewHolderTypes.put(viewType, itemHolder);
    }

    /**
     * Assigns the [ItemList] datasource to [.dataSource]
     */
    public final void setDataSource( ItemList dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    /** The list the rows come from, as the duel screen's variation tab (app.board.AnalysisSetup) names it: setDataSource. */
    public final void setRecyclerView(ItemList list) {
        setDataSource(list);
    }
}
