/*
 * Stand-in for material-dialogs-input's private lambda DialogInputExtKt$prefillInput$1 (obfuscated
 * W2.d_2), which has no public name: on show, puts the cursor after the prefilled text.
 */
package W2;

import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1<MaterialDialog, Unit> {
    private final EditText editText;
    private final CharSequence prefill;

    public d_2(EditText editText, CharSequence prefill) {
        this.editText = editText;
        this.prefill = prefill;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        editText.setSelection(prefill.length());
        return Unit.INSTANCE;
    }
}
