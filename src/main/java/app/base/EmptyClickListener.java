/*
 * Listener for showMessageDialog's only button; it does nothing, so a click just closes the
 * dialog.
 */
package app.base;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int flag = BaseActivity.DEFAULT_FLAG;
    }
}
