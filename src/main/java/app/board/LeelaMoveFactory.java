package app.board;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The candidate-move row's holder factory, as the variation tab names it: ObjectFactory. */
public final class LeelaMoveFactory extends Lambda implements Function0 {
    public static final LeelaMoveFactory instance = new LeelaMoveFactory();

    public LeelaMoveFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ObjectFactory.INSTANCE.invoke();
    }
}
