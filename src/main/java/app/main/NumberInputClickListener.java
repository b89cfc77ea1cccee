/*
 * Dialog button listener that passes the currently chosen engine and the number field's value to
 * the callback when clicked.
 */
package app.main;

import android.content.DialogInterface;

import cn.garlavik.aq.view.PlusMinusEditText;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NumberInputClickListener implements DialogInterface.OnClickListener {
    public final Function2 callback;
    public final Ref.ObjectRef engine;
    public final PlusMinusEditText numberField;

    public NumberInputClickListener(EngineFlashAction engineFlashAction, Ref.ObjectRef objectRef, PlusMinusEditText plusMinusEditText) {
        this.callback = engineFlashAction;
        this.engine = objectRef;
        this.numberField = plusMinusEditText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Function2 function2 = this.callback;
        Intrinsics.checkNotNullParameter(function2, "$onStart");
        Ref.ObjectRef objectRef = this.engine;
        Intrinsics.checkNotNullParameter(objectRef, "$engine");
        // Both values are read at click time, not at construction, so the callback gets the latest
        // engine stored in the shared ref and the field's current number; the engine is null if
        // nothing was ever stored.
        function2.invoke(objectRef.element, this.numberField.getNumber());
    }
}
