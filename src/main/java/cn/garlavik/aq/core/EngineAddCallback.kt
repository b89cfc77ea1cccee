/*
 * Handles an engine added from the engine dialog. It launches a coroutine on the activity to save
 * the extended engine list. Without waiting for that save, it points the current game's analysis
 * or play config at the new engine.
 */
package cn.garlavik.aq.core

import app.base.BaseActivity
import app.engine.EngineConfigResolver
import app.main.addEngine
import app.main.EngineDialogHelper
import cn.garlavik.aq.module.common.Engine
import kotlinx.coroutines.launch

class EngineAddCallback(private val activity: BaseActivity,
                        private val gameFacade: GameFacade,
                        private val onNoMove: () -> Unit):
        (Engine) -> Unit {
    override fun invoke(engine: Engine) {
        val coro = EngineDialogHelper
        val engines = EngineConfigResolver.createAdapter()
        engines.setAll(coro.engines)
        // Starts from EngineDialogHelper.engines, so the saved list holds every existing engine
        // plus this one.
        engines.add(engine)
        activity.launch {
            activity.addEngine(engines)
        }
        if (gameFacade.gameState.isSpecialMode) {
            gameFacade.gameState.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig = engine.config
            val state = gameFacade.gameState
            // The config was just set, so onNoMove runs unless the engine in use already has that
            // config and is analysing.
            if (state.engineConfig != gameFacade.gameState.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig || !state.isAnalysing) {
                onNoMove ()
            }
        } else if (gameFacade.gameState.isModeOne) {
            gameFacade.gameState.gameConfig.mPlayModeConfig.apply {
                mPlayMode = 1
                mPlayEngineConfig = engine.config
                mCustomEngine = engine
            }
            gameFacade.gameState.scoreInfo?.refresh()
            val state = gameFacade.gameState
            if (state.engineConfig != gameFacade.gameState.gameConfig.mPlayModeConfig.mPlayEngineConfig || !state.isAnalysing) {
                onNoMove ()
            }
        }
    }
}
