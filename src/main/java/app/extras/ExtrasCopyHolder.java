package app.extras;

import kotlin.jvm.internal.Intrinsics;

import app.extras.a_2;

public final class ExtrasCopyHolder extends a_2 {
    public ExtrasCopyHolder() {
        this(a_2.a_3.b);
    }

    public ExtrasCopyHolder(a_2 initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        super();
        a.putAll(initialExtras.a);
    }
}
