/*
 * Handles a dialog button press in one of two ways chosen by type, with first and second holding
 * the objects each way needs. Type 0 stores a check box's state in preferences and then asks for
 * permission to read media images; any other type copies an edit box's text into the game's
 * commentary.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import app.base.BaseActivity;

import cn.garlavik.aq.core.GameController;

import kotlin.jvm.internal.Intrinsics;

import ui.permission.EmptyActionFour;
import ui.permission.EmptyActionThree;
import ui.permission.PermissionUtilsKt;

import app.util3.Prefs;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener2(Object first, int type, Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored; the casts below throw ClassCastException if first and
        // second do not hold the types their case expects.
        switch(this.type) {
            case 0: {
                CheckBox checkBox = (CheckBox)this.first;
                SgfFileLoader loader = (SgfFileLoader)this.second;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                // The preference is written before the permission request, so the check box choice
                // is kept whatever the permission outcome.
                Prefs.putBoolean("KEY_ENTER_HAWK_EYES", checkBox.isChecked());
                BaseActivity baseActivity = loader.activity;
                Intrinsics.checkNotNullExpressionValue(baseActivity, "access$getMActivity$p$s1002543889(...)");
                HawkSegment hawkSegment = new HawkSegment(loader, checkBox);
                PermissionUtilsKt.requestReadMediaImages(baseActivity, EmptyActionThree.INSTANCE, EmptyActionFour.INSTANCE, hawkSegment);
                return;
            }
            default: {
                BoardPresenter boardPresenter = (BoardPresenter)this.first;
                EditText editText = (EditText)this.second;
                Intrinsics.checkNotNullParameter(boardPresenter, "this$0");
                ((GameController)boardPresenter.state).setCommentary(editText.getText().toString());
            }
        }
    }
}
