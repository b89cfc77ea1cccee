/*
 * Adapts a Kotlin no-argument callback to a dialog button click. Every press runs the stored
 * function and ignores which dialog or button fired it.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Function0 cancelCallback;

    public CancelClickListener(Function0 function0) {
        this.cancelCallback = function0;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i7) {
        Function0 function0 = this.cancelCallback;
        // Throws if the captured callback is null. The constructor does not check, so a null
        // callback only fails when the button is pressed.
        Intrinsics.checkNotNullParameter(function0, "$onCancelClick");
        function0.invoke();
    }
}
