/*
 * Receives a float array and the engine's best move as a two-argument callback, ignores the array,
 * and posts a UiUpdateRunnable carrying the move to the owning GamePanel through runOnUiThread
 * instead of updating it directly.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;

public final class BestMoveHandler extends Lambda implements Function2 {
    public final GamePanel owner;

    public BestMoveHandler(GamePanel boardController) {
        super(2);
        this.owner = boardController;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        float[] list = (float[]) obj;
        LeelaAnalyseMove bestMove = (LeelaAnalyseMove) obj2;
        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bestMove, "bestMove");
        // Routing the update through runOnUiThread keeps view work off the calling thread; the 0
        // is handed to UiUpdateRunnable unchanged.
        this.owner.runOnUiThread(new UiUpdateRunnable(this.owner, 0, bestMove));
        return Unit.INSTANCE;
    }
}
