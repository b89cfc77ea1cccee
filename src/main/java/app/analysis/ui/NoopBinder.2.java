package app.analysis.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class NoopBinder extends Lambda implements Function3 {

    public static final NoopBinder INSTANCE = new NoopBinder(3);

    public NoopBinder(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object holder, Object position, Object data) {
        return Unit.INSTANCE;
    }
}
