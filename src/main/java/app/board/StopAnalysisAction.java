/*
 * Zero-argument action bound to a CynoNexStartSegment that works entirely through presenter.state,
 * using its gameState, goToNode and boardController.
 */
package app.board;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sgf.SgfNode2;

// Returns to the current node, then resumes the board.
public final class StopAnalysisAction extends Lambda implements Function0 {

    public final CynoNexStartSegment presenter;

    public StopAnalysisAction(CynoNexStartSegment presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke() {
        CynoNexStartSegment owner = this.presenter;
        SgfNode2 currentNode = owner.state.gameState.commentView;
        // When commentView is null the node jump is skipped, but resume is still called.
        if (currentNode != null) {
            owner.state.goToNode(currentNode);
        }
        owner.state.boardController.resume();
        return Unit.INSTANCE;
    }
}
