/*
 * Stand-in for material-dialogs core's private TextWatcher behind its textChanged helper
 * (obfuscated b3.d_2), which has no public name: each text change is passed to the handler.
 */
package b3;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class d_2 implements TextWatcher {
    private final Function1 handler;

    public d_2(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        handler.invoke(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
