/*
 * Handles clicks for two unrelated views, chosen by type. Type 0 opens a web page in
 * WebViewActivity, choosing the address by Features.isGreaterChinaRegion(). Any other type clears
 * the text of a SearchBox and refreshes it.
 */
package app.main;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.base.BaseActivity;
import app.util2.Features;
import cn.garlavik.aq.module.web.WebViewActivity;
import search.SearchBox;

public final class ViewClickListener implements View.OnClickListener {
   public final int type;
   /**
    * A BaseActivity for type 0 and a SearchBox for any other type; the cast in onClick fails if
    * the pair does not match.
    */
   public final Object target;

   public ViewClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0: {
            BaseActivity activity = (BaseActivity) target;
            WebViewActivity.WebViewLauncher.start(activity, "", Features.isGreaterChinaRegion() ? "http://www.app.example/" : "http://www.app.example/index_en.html", false);
            return;
         }
         default: {
            SearchBox searchBox = (SearchBox) target;
            EditText editText = searchBox.editText;
            // Without an edit text nothing happens, and the refresh is skipped too.
            if (editText != null) {
               Editable text = editText.getText();
               if (text != null) {
                  text.clear();
               }
               searchBox.refresh();
            }
            return;
         }
      }
   }
}
