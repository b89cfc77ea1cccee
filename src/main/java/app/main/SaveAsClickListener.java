/*
 * Click handler for a save-as button. It copies four dialog fields into the game's black player,
 * white player, name and result, then opens the system create-document picker with a suggested
 * .sgf title. The chosen location goes to a FileSelectResultHandler built from the activity,
 * dialog, game and callback.
 */
package app.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.util2.ActivityUtil;
import launcher.ActivityLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sgf.SgfGame;

public final class SaveAsClickListener implements View.OnClickListener {
    public final SgfGame sgfGame;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final TextView fourthView;
    public final Ref.ObjectRef fileName;
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final Function1<? super String, Unit> callback;

    public SaveAsClickListener(SgfGame sgfGame, EditText editText, EditText editText2, EditText editText3, TextView textView, Ref.ObjectRef objectRef, BaseActivity baseActivity, AlertDialog b_2Var, Function1<? super String, Unit> callback) {
        this.sgfGame = sgfGame;
        this.firstEdit = editText;
        this.secondEdit = editText2;
        this.thirdEdit = editText3;
        this.fourthView = textView;
        this.fileName = objectRef;
        this.activity = baseActivity;
        this.dialog = b_2Var;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The game, file name ref and activity must be non-null; the edit fields and the dialog
        // are not checked.
        Intrinsics.checkNotNullParameter(this.sgfGame, "$sgfGame");
        Intrinsics.checkNotNullParameter(this.fileName, "$fileName");
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        // The fields are copied before the picker is launched, so the handler sees the values
        // shown at click time.
        this.sgfGame.setBlackPlayer(this.firstEdit.getText().toString());
        this.sgfGame.setWhitePlayer(this.secondEdit.getText().toString());
        this.sgfGame.setGameName(this.thirdEdit.getText().toString());
        this.sgfGame.setResult(this.fourthView.getText().toString());
        // The title is read from the shared ref at click time with ".sgf" appended, e.g. "game1"
        // becomes "game1.sgf"; any MIME type is allowed.
        Intent putExtra = new Intent("android.intent.action.CREATE_DOCUMENT").setType("*/*").putExtra("android.intent.extra.TITLE", this.fileName.element + ".sgf");
        Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
        FileSelectResultHandler fileSelectResultHandler = new FileSelectResultHandler(this.activity, this.dialog, this.sgfGame, this.callback);
        ActivityUtil.startForResult(this.activity, putExtra, ActivityLauncher.nextRequestCode(), fileSelectResultHandler);
    }
}
