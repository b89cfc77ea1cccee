/*
 * Stand-in for material-dialogs-input's private lambda DialogInputExtKt$input$4 (obfuscated W2.c_2),
 * which has no public name: on each text change it enables the positive button only for non-empty
 * text (unless empty is allowed), rechecks the length limit, and, when not waiting for the
 * positive button, hands the text to the callback.
 */
package W2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.InputUtilExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function1<CharSequence, Unit> {
    private final boolean allowEmpty;
    private final MaterialDialog dialog;
    private final Integer maxLength;
    private final boolean waitForPositiveButton;
    private final Function2 callback;

    public c_2(boolean allowEmpty, MaterialDialog dialog, Integer maxLength, boolean waitForPositiveButton, Function2 callback) {
        this.allowEmpty = allowEmpty;
        this.dialog = dialog;
        this.maxLength = maxLength;
        this.waitForPositiveButton = waitForPositiveButton;
        this.callback = callback;
    }

    @Override
    public Unit invoke(CharSequence text) {
        if (!allowEmpty) {
            DialogActionExtKt.setActionButtonEnabled(dialog, WhichButton.POSITIVE, text.length() > 0);
        }
        if (maxLength != null) {
            InputUtilExtKt.invalidateInputMaxLength(dialog, allowEmpty);
        }
        if (!waitForPositiveButton && callback != null) {
            callback.invoke(dialog, text);
        }
        return Unit.INSTANCE;
    }
}
