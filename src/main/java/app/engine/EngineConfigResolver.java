package app.engine;

import app.list.ItemList;
import app.list.RealExtendableDataSource;

import java.util.ArrayList;

/**
 * The list factory the weight lists name; app.compat.EngineConfigResolver holds the same member
 * (createEmptyMutableList) but stays out of the build with its ads helpers.
 */
public final class EngineConfigResolver {
    public static ItemList createAdapter() {
        return new RealExtendableDataSource(new ArrayList());
    }
}
