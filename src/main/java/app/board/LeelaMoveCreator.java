package app.board;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The view holder of a candidate-move row, as the variation tab names it: ItemViewCreator's. */
public final class LeelaMoveCreator extends Lambda implements Function1 {
    public final ItemViewCreator creator = new ItemViewCreator(ObjectFactory.INSTANCE);

    public LeelaMoveCreator(LeelaMoveFactory factory) {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return creator.invoke(obj);
    }
}
