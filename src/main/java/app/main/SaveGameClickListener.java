/*
 * Click handler that saves the game to a path built from two text views. When both views are
 * non-empty, it copies four dialog fields into the game's players, name and result and builds the
 * file path. It then runs an ImportFileAction at once, or after a confirmation dialog if the file
 * already exists.
 */
package app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseActivity;
import app.base.NoOpCancelAction;
import app.util3.ColorNames;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;

import java.io.File;

public final class SaveGameClickListener implements View.OnClickListener {
    public final TextView prefixView;
    public final TextView nameView;
    public final SgfGame sgfGame;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final TextView fourthView;
    public final BaseActivity activity;
    public final AlertDialog dialog;
    public final Function1 onSave;

    public SaveGameClickListener(TextView textView, TextView textView2, SgfGame sgfGame, EditText editText, EditText editText2, EditText editText3, TextView textView3, BaseActivity baseActivity, AlertDialog b_2Var, Function1 function1) {
        this.prefixView = textView;
        this.nameView = textView2;
        this.sgfGame = sgfGame;
        this.firstEdit = editText;
        this.secondEdit = editText2;
        this.thirdEdit = editText3;
        this.fourthView = textView3;
        this.activity = baseActivity;
        this.dialog = b_2Var;
        this.onSave = function1;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.sgfGame, "$sgfGame");
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        Function1 function1 = this.onSave;
        Intrinsics.checkNotNullParameter(function1, "$onSave");
        TextView textView = this.prefixView;
        CharSequence text = textView.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // If either the prefix or the name is empty, the click does nothing and shows no message.
        if (text.length() != 0) {
            TextView textView2 = this.nameView;
            CharSequence text2 = textView2.getText();
            Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
            if (text2.length() != 0) {
                SgfGame sgfGame = this.sgfGame;
                sgfGame.setBlackPlayer(this.firstEdit.getText().toString());
                sgfGame.setWhitePlayer(this.secondEdit.getText().toString());
                sgfGame.setGameName(this.thirdEdit.getText().toString());
                sgfGame.setResult(this.fourthView.getText().toString());
                // The prefix is joined to the name with no separator, so it must end with one:
                // prefix "saves/" and name "game" give "saves/game.sgf". Each match of
                // ColorNames.SYMBOL_PATTERN in the name becomes an underscore; the prefix is used
                // unchanged.
                File file = new File(((Object) this.prefixView.getText()) + ColorNames.SYMBOL_PATTERN.matcher(this.nameView.getText().toString()).replaceAll("_") + ".sgf");
                // The action is built before the existence check, so the same instance serves both
                // the direct path and the confirmed path; it also receives the prefix view.
                ImportFileAction importFileAction = new ImportFileAction(this.activity, this.dialog, sgfGame, file, textView, function1);
                // An existing file triggers a confirmation whose cancel does nothing and whose
                // confirm runs the action through DelegatingAction.
                if (file.exists()) {
                    BaseActivity baseActivity = this.activity;
                    int defaultFlag = BaseActivity.DEFAULT_FLAG;
                    baseActivity.showDialogWithResId(2131886400, NoOpCancelAction.INSTANCE, new DelegatingAction(importFileAction));
                    return;
                }
                importFileAction.invoke();
            }
        }
    }
}
