/*
 * TextWatcher that forwards the current text to a Kotlin callback on every onTextChanged; the
 * before and after hooks only check that the text is non-null and otherwise do nothing.
 */
package app.view.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangedWatcher implements TextWatcher {
    public final Function1<CharSequence, kotlin.Unit> callback;

    public TextChangedWatcher(W2.c_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Passes the whole current text, not only the changed range; start, before and count are
        // dropped.
        this.callback.invoke(s);
    }
}
