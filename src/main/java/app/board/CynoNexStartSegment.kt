/*
 * Ties the engines switch to a two-engine match. Turning it on checks connectivity, asking for
 * confirmation when offline, then builds an AnalyseThread whose black and white engines come from
 * config and share the thread's cache, and attaches it to the controller. Turning it off, or
 * destroying the module, resets the game state. The switch is also set from code: quietly when a
 * start begins, and from each engine's load result.
 */
package app.board

import cn.garlavik.aq.R

import android.content.Context
import android.net.ConnectivityManager
import android.widget.CompoundButton
import analyser.engine.AnalyseThread
import app.base.ActivityModule
import app.base.BaseActivity
import app.util2.BoardUtils
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.module.cynonex.CynoNexConfig
import com.kyleduo.switchbutton.SwitchButton

class CynoNexStartSegment(
    activity: BaseActivity,
    state: GameController,
    @JvmField val config: CynoNexConfig
) : ActivityModule<GameController>(activity, state) {

    /**
     * Its check listener is the only path from user input to starting or stopping, so any code
     * that assigns isChecked with events also starts or stops the match.
     */
    @JvmField val switchButton: SwitchButton = activity.findViewById(R.id.switch_engines)

    init {
        switchButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    checkNetworkAndStart()
                } else {
                    stopDuel()
                }
            }
        })
    }

    private fun checkNetworkAndStart() {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline, the same as a network that exists but is not
        // connected.
        if (networkInfo == null || !networkInfo.isConnected) {
            activity.showDialogWithResIds(
                R.string.yikeyuhanshawng,
                R.string.zhendeyouwangme,
                { startCynoNex() },
                { switchButton.isChecked = false }
            ).apply {
                // Without back-press or outside-touch dismissal, one of the two callbacks must
                // run, so the switch never stays on with nothing started.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            return
        }
        startCynoNex()
    }

    fun startCynoNex() {
        // 对局随棋谱载入自动开始：开关显示开
        switchButton.setCheckedNoEvent(true)
        // Cancelling the progress dialog unchecks the switch, and that change reaches stopDuel
        // through the listener.
        activity.showProgressDialog().setOnCancelListener {
            switchButton.isChecked = false
        }
        // Either side's config may be null and is passed to createEngine as it is.
        val blackConfig = config.blackEngine?.config
        val whiteConfig = config.whiteEngine?.config
        val analyseThread = AnalyseThread()
        // both engines share the thread's cache
        analyseThread.primaryEngine = BoardUtils.createEngine(activity, blackConfig) { success ->
            state.engineLoadingStatus = -1
            switchButton.isChecked = success
        }.apply { cache = analyseThread.cache }
        analyseThread.secondaryEngine = BoardUtils.createEngine(activity, whiteConfig) { success ->
            state.engineLoadingStatus = -1
            switchButton.isChecked = success
        }.apply { cache = analyseThread.cache }
        analyseThread.addListener(object : UpdateListener {
            override fun report(boardView: GameBoardView?, gameState: GameState?, modifiedNodes: MutableSet<GameBoardNode>, result: SearchResult?) {
                // The color is read at report time, so the value set below before attaching is
                // what the first reports see.
                val engineColor = analyseThread.engineColor
                boardView?.updateEngineCache(blackConfig?.guid ?: "", whiteConfig?.guid ?: "", engineColor, result)
            }
        })
        // each engine's playout-doubling advantage by its side's style once started; a start failure's dialog
        analyseThread.addListener(EngineConfigListener(this, blackConfig, analyseThread, whiteConfig))
        analyseThread.engineColor = -1
        // The lambda runs a StopAnalysisAction and closes the progress dialog opened at the start
        // of this method.
        state.attachEngine(analyseThread) {
            StopAnalysisAction(this).invoke(); activity.dismissProgressDialog()
        }
    }

    override fun onDestroyModule() {
        stopDuel()
    }

    /**
     * Shared by the switch-off path and module teardown.
     */
    fun stopDuel() = state.resetGameState()

    companion object {
        /** 重新开始对局（引擎出错对话框的“重试”） */
        @JvmStatic
        fun invoke(segment: CynoNexStartSegment) = segment.startCynoNex()
    }
}
