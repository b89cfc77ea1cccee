/*
 * On the dialog's confirm click, reads the text field, removes every \n and \r, trims the result
 * and passes it to the rename callback. One constructor takes a RenameAction and the other takes
 * any one-argument function; both store it in the same field.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.widget.EditText;
import rename.RenameAction;

public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final Function1 onRename;
    public final EditText nameInput;

    public RenameClickListener(EditText editText, RenameAction renameAction) {
        this.nameInput = editText;
        this.onRename = renameAction;
    }

    /** The dialog's OK hands the trimmed name, without line breaks, to onRename (a branch's note editor, for one). */
    public RenameClickListener(EditText editText, Function1<String, ?> onRename) {
        this.nameInput = editText;
        this.onRename = onRename;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i7) {
        Function1 function1 = this.onRename;
        Intrinsics.checkNotNullParameter(function1, "$onRename");
        // Line breaks are removed before trimming, so " a\nb " becomes "ab". An all-blank entry
        // yields "" and is still passed on.
        function1.invoke(StringsKt.trim(StringsKt.replace(StringsKt.replace(this.nameInput.getText().toString(), "\n", "", false), "\r", "", false)).toString());
    }
}
