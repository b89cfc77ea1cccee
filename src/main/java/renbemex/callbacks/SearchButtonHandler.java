/*
 * Runs a search from the button. It copies the search field's text into the activity's search
 * word, saves it in preferences and reloads the list. Then it updates the history, shows it
 * scrolled to its start and saves it.
 */
package renbemex.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.list.HistoryAdapter;
import app.util3.Prefs;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class SearchButtonHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public SearchButtonHandler(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Button) obj, "it");
        RenbeMexActivity activity = this.activity;
        EditText editText = activity.searchEdit;
        if (editText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchEdit");
            throw null;
        }
        activity.searchWord = editText.getText().toString();
        String str = activity.searchWord;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "word");
        Prefs.putString("KEY_CLOUD_SGF_WORD", str);
        activity.refreshList();
        // An empty word still refreshes the list but is never added to the history.
        if (activity.searchWord.length() > 0) {
            HistoryAdapter historyAdapter = activity.historyAdapter;
            int index = historyAdapter.indexOf(activity.searchWord);
            // A word not yet in the history is added, and a known one is moved to the front, so
            // this path never adds the same word twice. For history a, b, searching b moves it
            // from index 1 to the front.
            if (index == -1) {
                historyAdapter.addItem(activity.searchWord);
            } else {
                historyAdapter.moveToFront(index);
            }
        }
        View view = activity.searchHistory;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
            throw null;
        }
        // Visibility 0 makes the history visible, even when the word was empty.
        view.setVisibility(0);
        RecyclerView recyclerView = activity.searchHistory;
        if (recyclerView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
            throw null;
        }
        recyclerView.scrollToPosition(0);
        RenbeMexActivity.saveSearchHistory(activity);
        return kotlin.Unit.INSTANCE;
    }
}
