/*
 * Click action for a move suggestion row. It takes the click scope, the row position (which it
 * ignores) and the MoveSuggestion, then asks the fragment's state to clear the stone mark on that
 * suggestion's SGF node.
 */
package app.analysis.ui;

import app.model.MoveSuggestion;
import app.facade.GameFacade;
import sgf.SgfNode2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function3 {
    public final BranchFilterFragment owner;

    public ItemClickHandler(BranchFilterFragment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade scope = (GameFacade) obj;
        ((Number) obj2).intValue();
        MoveSuggestion moveSuggestion = (MoveSuggestion) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$onClick");
        Intrinsics.checkNotNullParameter(moveSuggestion, "item");
        SgfNode2 sgfNode2 = moveSuggestion.node;
        // A suggestion without a node is skipped, so the click then does nothing.
        if (sgfNode2 != null) {
            owner.state.clearStoneMark(sgfNode2);
        }
        return Unit.INSTANCE;
    }
}
