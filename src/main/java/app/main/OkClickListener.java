/*
 * Adapts a dialog button click into a call to a no-argument callback, ignoring which dialog and
 * button fired it.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class OkClickListener implements DialogInterface.OnClickListener {
   public final Function0 onOkClick;

   public OkClickListener(Function0 onOkClick) {
      this.onOkClick = onOkClick;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Function0 onOkClick = this.onOkClick;
      onOkClick.invoke();
   }
}
