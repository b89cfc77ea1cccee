/*
 * Handles the keyboard's Done action for a PlusMinusEditText by clearing its focus and hiding the
 * soft keyboard.
 */
package app.ui3;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.garlavik.aq.view.PlusMinusEditText;

public final class PlusMinusEditorActionListener implements TextView.OnEditorActionListener {
  public final PlusMinusEditText editText;
  
  public PlusMinusEditorActionListener(PlusMinusEditText editText) {
    this.editText = editText;
  }
  
  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    int flag = PlusMinusEditText.DEFAULT_VALUE;
    PlusMinusEditText editText = this.editText;
    Intrinsics.checkNotNullParameter(editText, "this$0");
    
    boolean handled;
    // Any other action returns false, so default editor handling still runs.
    if (actionId != EditorInfo.IME_ACTION_DONE) {
      handled = false;
    } else {
      // Focus is cleared even when view is null; only the keyboard hiding needs the view.
      editText.clearFocus();
      // Hide the soft keyboard once editing is done
      if (view != null) {
        try {
          Object service = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          
          InputMethodManager manager = null;
          // The instanceof test leaves manager null instead of throwing when the service has
          // another type.
          if (service instanceof InputMethodManager) {
            manager = (InputMethodManager) service;
          }
          
          if (manager != null && manager.isActive()) {
            // Uses the window token of the view that raised the action.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
        }
        catch (Exception e) {
          // A failure while hiding the keyboard is only printed; the action is still reported as
          // handled.
          e.printStackTrace();
        }
      }
      
      handled = true;
    }
    
    return handled;
  }
}
