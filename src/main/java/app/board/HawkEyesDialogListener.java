/*
 * Handles a button of the hawk-eyes dialog. Whichever button was pressed (which is not read), it
 * first stores the checkbox state under KEY_ENTER_HAWK_EYES. It then asks to read media images,
 * passing HawkEyesDialogAction with the same checkbox and segment as the last callback.
 */
package app.board;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.base.BaseActivity;
import app.util3.Prefs;
import ui.permission.EmptyActionFour;
import ui.permission.EmptyActionThree;
import ui.permission.PermissionUtilsKt;

public final class HawkEyesDialogListener implements DialogInterface.OnClickListener {
    public final CheckBox checkBox;
    public final HawkSegment owner;

    public HawkEyesDialogListener(CheckBox checkBox, HawkSegment owner) {
        this.checkBox = checkBox;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HawkSegment hawkSegment = this.owner;
        CheckBox checkBox = this.checkBox;
        Prefs.putBoolean("KEY_ENTER_HAWK_EYES", checkBox.isChecked());
        BaseActivity baseActivity = hawkSegment.activity;
        PermissionUtilsKt.requestReadMediaImages(baseActivity, EmptyActionThree.INSTANCE, EmptyActionFour.INSTANCE, new HawkEyesDialogAction(checkBox, hawkSegment));
    }
}
