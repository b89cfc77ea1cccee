package app.engine;

import app.list.HistoryAdapter;
import app.list.ItemList;
import app.list.RealExtendableDataSource;

import java.util.ArrayList;

/**
 * The list factories the weight lists and the cloud search name; app.compat.EngineConfigResolver
 * holds createAdapter's twin (createEmptyMutableList) but stays out of the build with its ads helpers.
 */
public final class EngineConfigResolver {
    public static ItemList createAdapter() {
        return new RealExtendableDataSource(new ArrayList());
    }

    /** The cloud search's history list. */
    public static HistoryAdapter createEditableList() {
        return new HistoryAdapter();
    }
}
