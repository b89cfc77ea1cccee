/*
 * Handles an engine edited in the engine dialog. It swaps the edited version into the engine list
 * and saves the list through EditEngineCoroutine on the activity's scope. It then retargets the
 * current game's analysis or play config at the edited engine, calling onNoMove when the running
 * engine must change.
 */
package cn.garlavik.aq.core

import app.base.BaseActivity
import app.engine.EngineConfigResolver
import app.main.EditEngineCoroutine
import app.main.EngineDialogHelper
import cn.garlavik.aq.module.common.Engine
import kotlinx.coroutines.launch

class EngineEditCallback(private val activity: BaseActivity,
                         private val gameFacade: GameFacade,
                         private val onNoMove: () -> Unit):
    (Engine, Engine) -> Unit {
    override fun invoke(editEngine: Engine, editedEngine: Engine) {
        val coro = EngineDialogHelper
        val engines = EngineConfigResolver.createAdapter()
        engines.setAll(coro.engines)
        // editEngine must be in the list, matched by equality, because its index picks the slot
        // that editedEngine replaces. The other engines keep their order.
        engines[engines.indexOf(editEngine)] = editedEngine
        activity.launch {
            // EditEngineCoroutine is invoked with the launched coroutine's own scope.
            EditEngineCoroutine(activity, engines)(this)
        }
        if (gameFacade.gameState.isSpecialMode) {
            gameFacade.gameState.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig = editedEngine.config
            val state = gameFacade.gameState
            if (state.engineConfig != gameFacade.gameState.gameConfig.mAnalyseModeConfig.mAnalyseEngineConfig || !state.isAnalysing) {
                onNoMove ()
            }
        } else if (gameFacade.gameState.isModeOne) {
            gameFacade.gameState.gameConfig.mPlayModeConfig.apply {
                mPlayMode = 1
                mPlayEngineConfig = editedEngine.config
                mCustomEngine = editedEngine
            }
            gameFacade.gameState.scoreInfo?.refresh()
            val state = gameFacade.gameState
            // The edited config is already stored. So onNoMove runs when the running engine's
            // config differs from it or nothing is being analysed.
            if (state.engineConfig != gameFacade.gameState.gameConfig.mPlayModeConfig.mPlayEngineConfig || !state.isAnalysing) {
                onNoMove ()
            }
        }
    }
}
