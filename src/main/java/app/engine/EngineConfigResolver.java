package app.engine;

import android.content.Intent;

import androidx.core.os.BundleKt;

import app.list.HistoryAdapter;
import app.list.ItemList;
import app.list.RealExtendableDataSource;

import java.util.ArrayList;

import kotlin.Pair;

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

    /** Puts each pair into the intent as an extra keyed by its first value (the favourites list opens a puzzle with it). */
    public static void putExtras(Intent intent, Pair[] pairs) {
        intent.putExtras(BundleKt.bundleOf(pairs));
    }
}
