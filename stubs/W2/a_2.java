/*
 * Stand-in for material-dialogs-input's private lambda DialogInputExtKt$input$1 (obfuscated W2.a_2),
 * which has no public name: the pre-show action that shows the keyboard for the input field.
 */
package W2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.InputUtilExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1<MaterialDialog, Unit> {
    private final MaterialDialog dialog;

    public a_2(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        InputUtilExtKt.showKeyboardIfApplicable(dialog);
        return Unit.INSTANCE;
    }
}
