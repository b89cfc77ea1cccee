package app.main;

import K6.Function1;
import L6.Intrinsics;
import S6.o_2;
import S6.s_2;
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

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i7) {
        Function1 function1 = this.onRename;
        Intrinsics.checkNotNullParameter(function1, "$onRename");
        function1.invoke(s_2.trim(o_2.replace(o_2.replace(this.nameInput.getText().toString(), "\n", ""), "\r", "")).toString());
    }
}
