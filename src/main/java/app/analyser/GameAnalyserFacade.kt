package app.analyser

import analyser.engine.AnalyseThread
import async.AppScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.garlavik.aq.core.analyser.AnalyseMove
import kotlin.jvm.internal.Ref

/** The analysis controller as the AI's move job (HeatMapUpdateJob) reaches it. */
class GameAnalyserFacade(@JvmField val controller: AnalysisController) {

    /** The engine thread the controller's session analyses with. */
    val analyser: AnalyseThread get() = controller.gameState.engineSession

    companion object {
        /** The AI's move from the engine's candidates, by the play style (AnalysisController.selectMove). */
        @JvmStatic
        fun updateHeatMap(facade: GameAnalyserFacade, move: Ref.ObjectRef<AnalyseMove>, moves: Ref.ObjectRef<List<AnalyseMove>>) =
            AnalysisController.selectMove(facade.controller, move, moves)
    }
}

/**
 * The AI's turn against the player: the engine's latest candidates are kept as they come in
 * ([AnalysisController.aiMoves], [AnalysisController.aiBestMove], EngineEventListener), and once
 * the AI has searched enough, HeatMapUpdateJob chooses the move by the play style, not before the
 * minimum interval (mMinPlayInterval seconds). Enough is the think time (mMaxThinkTime seconds),
 * or the first choice's playouts or all playouts reaching their limit (the level's in rank mode,
 * mMaxFirstPlayout and mMaxTotalPlayout otherwise).
 */
fun AnalysisController.startAiMove() {
    aiMoveJob?.cancel()
    val move = Ref.ObjectRef<AnalyseMove>()
    val moves = Ref.ObjectRef<List<AnalyseMove>>()
    // the engine's thread takes its messages in order: once it has started the analysis of this
    // position (startEngineTurn's setColorToPlay), the lines that come in are this position's
    gameState.engineSession?.handler?.post {
        aiBestMove = move
        aiMoves = moves
    }
    val facade = GameAnalyserFacade(this)
    val config = gameState.gameConfig
    val thinkTime = config.mPlayModeConfig.mMaxThinkTime * 1000L
    val moveNumber = gameState.gameRecord.history.size
    val firstPlayouts = config.getPlayModeMaxFirstPlayout(moveNumber, gameState.boardSize)
    val totalPlayouts = config.getPlayModeMaxTotalPlayout(moveNumber, gameState.boardSize)
    aiMoveJob = AppScopes.appScope().launch(Dispatchers.Main) {
        val start = System.currentTimeMillis()
        while (true) {
            val best = move.element
            if (best != null && (System.currentTimeMillis() - start >= thinkTime || best.mPlayouts >= firstPlayouts ||
                        moves.element.orEmpty().sumOf { it.mPlayouts } >= totalPlayouts)) {
                break
            }
            delay(100L)
        }
        val interval = Ref.LongRef()
        interval.element = maxOf(0L, config.mPlayModeConfig.mMinPlayInterval * 1000L - (System.currentTimeMillis() - start))
        HeatMapUpdateJob(interval, facade, move, moves).run()
    }
}

/** The engine sent new candidates: the AI's move job takes the latest of the side to move. */
fun AnalysisController.keepAiCandidates() {
    val move = aiBestMove ?: return
    val candidates = gameState.engineSession?.cache?.getMoves() ?: return
    // lines of the position before the move (the other side's candidates) may still come in
    if (candidates.isNotEmpty() && candidates[0].mColor == gameState.gameRecord.nextPlayerColor()) {
        aiMoves?.element = candidates
        move.element = candidates[0]
    }
}
