package app.options

import android.util.Log
import gtp.AnalyserConnection
import gtp.EngineCallback

/** The callback of the scoring engine (ScoreManager's local KataGo): its failures go to the log. */
class KataAnalysisOptions : EngineCallback {
    override fun onError(engineClient: AnalyserConnection?, code: Int, message: String?) {
        Log.e("ScoreManager", "engine ${engineClient?.name} failed ($code): $message")
    }
}
