package config

import analyser.engine.AnalyseThreadApi
import cn.garlavik.aq.core.IConfig

object EngineConfigResolver {
    /** The settings the analyser's engine was made from (app.compat.EngineConfigResolver's, every engine kind). */
    @JvmStatic
    fun resolve(analyser: AnalyseThreadApi): IConfig? = app.compat.EngineConfigResolver.resolveEngineConfig(analyser)
}
