/*
 * Adapts a dialog menu click into a call to a no-argument callback; the dialog and index are
 * ignored.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class MenuClickListener implements DialogInterface.OnClickListener {
   public final Function0 onMenuClick;

   public MenuClickListener(Function0 onMenuClick) {
      this.onMenuClick = onMenuClick;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Function0 onMenuClick = this.onMenuClick;
      onMenuClick.invoke();
   }
}
