/*
 * Item-definition callback for analysis-move rows. It only null-checks its receiver and leaves the
 * definition unchanged, so no click or other row behaviour is added.
 */
package app.ui2;

import app.listener.ItemDefinition;
import app.ui3.LeelaAnalyseMoveHolder;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemAction extends Lambda<Unit> implements Function1<ItemDefinition<LeelaAnalyseMove>, Unit> {
    public static final NoOpItemAction INSTANCE = new NoOpItemAction(1);

    public NoOpItemAction(int arity) {
        super(arity);
    }

    @Override
    public Unit invoke(ItemDefinition<LeelaAnalyseMove> itemBuilder) {
        Intrinsics.checkNotNullParameter(itemBuilder, "$this$null");
        return Unit.INSTANCE;
    }
}
