package app.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** A candidate-move row of the variation tab opens that move's variation when tapped (AnalyseItemBinder). */
public final class LeelaItemSetup extends Lambda implements Function1 {
    public final VariationSegment segment;

    public LeelaItemSetup(VariationSegment segment) {
        super(1);
        this.segment = segment;
    }

    @Override
    public final Object invoke(Object obj) {
        new AnalyseItemBinder(segment.presenter).invoke(obj);
        return Unit.INSTANCE;
    }
}
