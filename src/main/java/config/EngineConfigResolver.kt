package config

import analyser.engine.AnalyseThreadApi
import app.engine.LocalLeelaClient
import app.engine.kata.KataEngineClient
import cn.garlavik.aq.core.IConfig
import kata.remote.RemoteKataClient

object EngineConfigResolver {
    /** The settings the analyser's first engine was made from; null for an engine client that keeps none. */
    @JvmStatic
    fun resolve(analyser: AnalyseThreadApi): IConfig? = when (val engine = analyser.primaryEngine) {
        is LocalLeelaClient -> engine.config
        is KataEngineClient -> engine.config
        is RemoteKataClient -> engine.config
        else -> null
    }
}
