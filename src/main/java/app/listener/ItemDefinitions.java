/*
 * Static helpers that work on item definitions. They check that a definition is a
 * RealItemDefinition, pick a GameFacade based on the type of the setup's data source, and run a
 * definition's bind block on a holder. During that run the bound list is attached to the holder's
 * view as a tag.
 */
package app.listener;

import cn.garlavik.aq.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.TypeIntrinsics;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.facade.EmptyGameFacade;
import app.facade.GameFacade;
import app.facade.ListGameFacade;
import app.list.DisplaySettingsScreen;
import app.list.ItemList;

public final class ItemDefinitions {

    /**
     * Casts [ItemDefinition] to [RealItemDefinition].
     * @throws IllegalStateException if the definition is not a real definition
     */
    @NonNull
    public static RealItemDefinition<?> requireRealDefinition(@NonNull ItemDefinition<?> thisRef) {
        // Any other ItemDefinition implementation fails here with IllegalStateException instead of
        // a ClassCastException later.
        RealItemDefinition<?> result = thisRef instanceof RealItemDefinition ? (RealItemDefinition<?>) thisRef : null;
        if (result == null) {
            String instance = thisRef + " is not a RealItemDefinition";
            throw new IllegalStateException(instance);
        }
        return result;
    }

    public static GameFacade createRenderer(@NonNull RealItemDefinition thisRef) {
        ItemList dataSource = thisRef.setup.dataSource;
        // A DisplaySettingsScreen data source gets a ListGameFacade that wraps it. Any other data
        // source, including null, gets an EmptyGameFacade.
        DisplaySettingsScreen settings = dataSource instanceof DisplaySettingsScreen ? (DisplaySettingsScreen) dataSource : null;
        if (settings != null) {
            ListGameFacade param = new ListGameFacade();
            param.list = settings;
            return param;
        }
        return new EmptyGameFacade();
    }

    public static void bindItem(@NonNull ItemDefinition<?> thisRef, @NonNull RecyclerView.ViewHolder holder, Object items, int position) {
        RealItemDefinition<?> realDefinition = requireRealDefinition(thisRef);
        ItemList dataSource = realDefinition.setup.dataSource;
        View itemView = holder.itemView;
        // The tag makes the data source available from itemView only while bindHolder is running;
        // it is cleared again right after.
        itemView.setTag(R.id.TAG_BOUND_LIST, dataSource);
        Function3 bindHolder = realDefinition.bindHolder;
        // bindHolder is called only when TypeIntrinsics.isFunctionOfArity(bindHolder, 3) is true. Otherwise binding is
        // skipped, just as when no block was set.
        if (!TypeIntrinsics.isFunctionOfArity(bindHolder, 3)) {
            bindHolder = null;
        }
        if (bindHolder != null) {
            // Arguments are passed in the order holder, position, items.
            bindHolder.invoke(holder, position, items);
        }
        itemView.setTag(R.id.TAG_BOUND_LIST, null);
    }
}
