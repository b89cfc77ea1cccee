package app.main

import analyser.engine.AnalyserListener

/**
 * ScoreManager's names for the analysis events of [AnalyserListener]: started, stopped (finished),
 * paused (the parser starts taking results, earlier ones cleared) and reset (the parser stops taking results).
 */
interface ScoreAnalysisListener : AnalyserListener {
    fun onStart()

    fun onStop()

    fun onPause()

    fun onReset()

    override fun onAnalysisStart() = onStart()

    override fun onAnalysisFinished() = onStop()

    override fun onAnalysisPause() = onPause()

    override fun onAnalysisResume() = onReset()
}
