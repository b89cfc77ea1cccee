/*
 * Switches the activity's game source when an entry is selected in the adapter view. The selected
 * index decides which parser the new NetworkClients wraps and which label the source info text
 * shows. Then the index is saved to preferences, the cached list for the current word and source
 * is loaded or the list is emptied, and the list is refreshed. The same index later decides which
 * page OpenSourceSiteAction opens.
 */
package renbemex.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.util2.CacheStore;
import app.util2.GameSearchSource;
import app.util3.Prefs;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import network.NetworkClients;
import sinago.SinagoSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class RenbeMexSourceListener implements AdapterView.OnItemSelectedListener {
    public final RenbeMexActivity activity;


    public RenbeMexSourceListener(RenbeMexActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        TextView textView;
        String string;
        RenbeMexActivity activity = this.activity;
        // The index is stored before any branch, so every later use, including the cache key, sees
        // the new value.
        activity.sourceIndex = i;
        // Index 0 uses GameSearchSource, 1 uses app.chess.net.ChessListParser, 3 uses
        // app.chess.ChessListParser, and every other index, 2 included, uses SinagoSource.
        if (i == 0) {
            activity.sgfCrawler = new NetworkClients(new GameSearchSource());
            textView = activity.sourceInfo;
            // sourceInfo must be assigned before a selection arrives; otherwise the Kotlin helper
            // throws UninitializedPropertyAccessException in every branch.
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sourceInfo");
                throw null;
            }
            string = activity.getString(2131887009, activity.getString(2131887007));
        } else if (i == 1) {
            activity.sgfCrawler = new NetworkClients(new app.chess.net.ChessListParser());
            textView = activity.sourceInfo;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sourceInfo");
                throw null;
            }
            string = activity.getString(2131887009, activity.getString(2131887011));
        } else if (i != 3) {
            activity.sgfCrawler = new NetworkClients(new SinagoSource());
            textView = activity.sourceInfo;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sourceInfo");
                throw null;
            }
            string = activity.getString(2131887009, activity.getString(2131887010));
        } else {
            activity.sgfCrawler = new NetworkClients(new app.chess.ChessListParser());
            textView = activity.sourceInfo;
            if (textView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sourceInfo");
                throw null;
            }
            string = activity.getString(2131887009, activity.getString(2131887006));
        }
        textView.setText(string);
        // Prefs.putInt takes the value first and the key second.
        Prefs.putInt(activity.sourceIndex, "KEY_CLOUD_SGF_SOURCE_V2");
        // The cache key joins the fixed prefix, the search word and the index; the word abc with
        // index 1 gives CACHE_CLOUD_SGF_LIST_V2_abc1.
        Serializable serializable = CacheStore.readFromCache("CACHE_CLOUD_SGF_LIST_V2_" + activity.searchWord + activity.sourceIndex);
        // Only an ArrayList is accepted; a missing entry or any other cached type empties the list
        // instead.
        if (serializable instanceof ArrayList) {
            activity.loader.setData((List) serializable, null, null);
        } else {
            activity.loader.clear();
        }
        // The list is refreshed in every case, after the cached data or the empty list is in
        // place.
        activity.refreshList();
    }


    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
