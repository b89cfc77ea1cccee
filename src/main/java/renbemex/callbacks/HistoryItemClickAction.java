/*
 * Handles a tap on a search-history entry by making that entry the current search. It writes the
 * entry into the activity's search field and stores the field's text as the search word and in
 * preferences. It then reloads the list, moves the tapped entry to the front of the history,
 * scrolls the history to its start and saves it.
 */
package renbemex.callbacks;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.Prefs;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import app.facade.GameFacade;

public final class HistoryItemClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final RenbeMexActivity activity;


    public HistoryItemClickAction(RenbeMexActivity activity) {
        super(3);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade clickScope = (GameFacade) obj;
        int intValue = ((Number) obj2).intValue();
        String str = (String) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "item");
        RenbeMexActivity activity = this.activity;
        // searchEdit and searchHistory must be assigned before any tap; otherwise the Kotlin
        // helper throws UninitializedPropertyAccessException.
        EditText editText = activity.searchEdit;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
            throw null;
        }
        editText.setText(str);
        EditText editText2 = activity.searchEdit;
        if (editText2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
            throw null;
        }
        // The word is read back from the field after setText rather than taken from the item, so
        // the stored value is whatever the field holds.
        activity.searchWord = editText2.getText().toString();
        String str3 = activity.searchWord;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "word");
        Prefs.putString("KEY_CLOUD_SGF_WORD", str3);
        activity.refreshList();
        // Uses the tapped position and runs after refreshList; for entries a, b, c, a tap on c at
        // position 2 puts c first.
        activity.historyAdapter.moveToFront(intValue);
        RecyclerView recyclerView = activity.searchHistory;
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
            throw null;
        }
        // Scrolling to position 0 shows the entry that was just moved to the front.
        recyclerView.scrollToPosition(0);
        RenbeMexActivity.saveSearchHistory(activity);
        return kotlin.Unit.INSTANCE;
    }
}
