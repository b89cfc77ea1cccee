package app.extras;

import L6.j_2;

import app.extras.a_2;

public final class ExtrasCopyHolder extends a_2 {
    public ExtrasCopyHolder() {
        this(a_2.a_3.b);
    }

    public ExtrasCopyHolder(a_2 initialExtras) {
        j_2.f(initialExtras, "initialExtras");
        super();
        a.putAll(initialExtras.a);
    }
}
