package app.ui2

import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove

/**
 * Receives the estimate ScoreManager.resign made of the position, then resigns the game for the
 * player on the UI thread (the controller records the result and tells the game's result listener).
 */
class ResignCallback(val segment: GamePanel) : (FloatArray, LeelaAnalyseMove) -> Unit {
    override fun invoke(territory: FloatArray, bestMove: LeelaAnalyseMove) {
        segment.runOnUiThread {
            val gameController = segment.state
            if (gameController.gameState.canResign()) {
                gameController.resign(gameController.gameConfig().mPlayModeConfig.mPlayerColor)
            }
        }
    }
}
