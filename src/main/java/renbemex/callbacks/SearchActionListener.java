/*
 * Editor-action listener that turns the keyboard's search action into a click on the
 * RenbeMexActivity search button. Pressing search on the keyboard therefore runs the same handler
 * as tapping the button.
 */
package renbemex.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final RenbeMexActivity activity;

    public SearchActionListener(RenbeMexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int initTrigger = RenbeMexActivity.ZERO_VALUE;
        RenbeMexActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean consumed = false;
        // Only IME_ACTION_SEARCH is consumed; any other action returns false, so the TextView
        // keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            View searchBtn = activity.searchBtn;
            if (searchBtn != null) {
                searchBtn.performClick();
                consumed = true;
            } else {
                // An unset searchBtn throws rather than silently dropping the action.
                Intrinsics.throwUninitializedPropertyAccessException("searchBtn");
                throw null;
            }
        }
        return consumed;
    }
}
