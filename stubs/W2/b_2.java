/*
 * Stand-in for material-dialogs-input's private lambda DialogInputExtKt$input$2 (obfuscated W2.b_2),
 * which has no public name: the positive-button action that hands the typed text to the callback.
 */
package W2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function1<MaterialDialog, Unit> {
    private final Function2 callback;
    private final MaterialDialog dialog;

    public b_2(Function2 callback, MaterialDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        callback.invoke(dialog, DialogInputExtKt.getInputField(dialog).getText());
        return Unit.INSTANCE;
    }
}
