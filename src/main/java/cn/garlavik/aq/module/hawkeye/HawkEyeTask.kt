/*
 * Forwards analysis engine events to caller-supplied listeners. A failure goes straight to the
 * failure listener, while readiness first configures the analyser from the task and starts its
 * game.
 */
package cn.garlavik.aq.module.hawkeye

import analyser.engine.AnalyseListener
import analyser.engine.AnalyseThread
import gtp.AnalyserConnection
import gtp.AnalyserFailure

object HawkEyeTaskCallbacks{
    class HawkEyeCallback(
        private val analyser: AnalyseThread,
        private val task: HawkEyeTask,
        private val readyListener: (AnalyserConnection) -> Unit,
        private val failureListener: (AnalyserConnection, AnalyserFailure) -> Unit
    ) : AnalyseListener {
        override fun onConnectFailed(client: AnalyserConnection, failure: AnalyserFailure) {
            failureListener.invoke(client, failure)
        }

        override fun onStarting(client: AnalyserConnection) {}
        /**
         * The analyser is configured before task.startGame runs, and readyListener fires only
         * after both are done.
         */
        override fun onConnected(client: AnalyserConnection) {
            val boardSize = task.boardSize
            analyser.setPlayouts(boardSize)
            analyser.sendRaw(task.rule)
            analyser.setFloatParam(task.komi)
            task.startGame()
            readyListener.invoke(client)
        }

    }


}
