/*
 * Stand-in for material-dialogs core's private lambda behind MaterialDialog.onShow (obfuscated
 * Q2.a_2), which has no public name: the dialog's show listener runs every queued show action.
 */
package Q2;

import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;

public final class a_2 implements DialogInterface.OnShowListener {
    private final MaterialDialog dialog;

    public a_2(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface di) {
        DialogCallbackExtKt.invokeAll(dialog.getShowListeners$core(), dialog);
    }
}
