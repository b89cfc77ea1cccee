package renbemex.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.list.HistoryAdapter;
import app.util3.Prefs;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;

public final class SearchButtonHandler extends L6.k_2 implements K6.l_2 {
    public final RenbeMexActivity activity;


    public SearchButtonHandler(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        L6.j_2.f((Button) obj, "it");
        RenbeMexActivity activity = this.activity;
        EditText editText = activity.searchEdit;
        if (editText == null) {
            L6.j_2.j("searchEdit");
            throw null;
        }
        activity.searchWord = editText.getText().toString();
        String str = activity.searchWord;
        L6.j_2.f(str, "word");
        Prefs.putString("KEY_CLOUD_SGF_WORD", str);
        activity.refreshList();
        if (activity.searchWord.length() > 0) {
            HistoryAdapter historyAdapter = activity.historyAdapter;
            int index = historyAdapter.indexOf(activity.searchWord);
            if (index == -1) {
                historyAdapter.addItem(activity.searchWord);
            } else {
                historyAdapter.moveToFront(index);
            }
        }
        View view = activity.searchHistory;
        if (view == null) {
            L6.j_2.j("searchHistory");
            throw null;
        }
        view.setVisibility(0);
        RecyclerView recyclerView = activity.searchHistory;
        if (recyclerView == null) {
            L6.j_2.j("searchHistory");
            throw null;
        }
        recyclerView.scrollToPosition(0);
        RenbeMexActivity.saveSearchHistory(activity);
        return x6.l_2.a;
    }
}
