package renbemex.callbacks;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.Prefs;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import itemclick.ClickScope;

public final class HistoryItemClickAction extends L6.k_2 implements K6.q_2 {
    public final RenbeMexActivity activity;


    public HistoryItemClickAction(RenbeMexActivity activity) {
        super(3);
        this.activity = activity;
    }


    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ClickScope clickScope = (ClickScope) obj;
        int intValue = ((Number) obj2).intValue();
        String str = (String) obj3;
        L6.j_2.f(clickScope, "$this$onClick");
        L6.j_2.f(str, "item");
        RenbeMexActivity activity = this.activity;
        EditText editText = activity.searchEdit;
        if (editText == null) {
            L6.j_2.j("searchEdit");
            throw null;
        }
        editText.setText(str);
        EditText editText2 = activity.searchEdit;
        if (editText2 == null) {
            L6.j_2.j("searchEdit");
            throw null;
        }
        activity.searchWord = editText2.getText().toString();
        String str3 = activity.searchWord;
        L6.j_2.f(str3, "word");
        Prefs.putString("KEY_CLOUD_SGF_WORD", str3);
        activity.refreshList();
        activity.historyAdapter.moveToFront(intValue);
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
