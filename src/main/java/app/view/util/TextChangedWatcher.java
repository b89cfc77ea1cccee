package app.view.util;

import K6.l_2;

import L6.j_2;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangedWatcher implements TextWatcher {
    public final l_2<CharSequence, x6.l_2> callback;

    public TextChangedWatcher(W2.c_2 function1) {
        this.callback = function1;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        j_2.f(s, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        j_2.f(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        j_2.f(s, "s");
        this.callback.invoke(s);
    }
}
