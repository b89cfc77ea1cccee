/*
 * Adapts a value-returning engine callback into a Unit function and drops its result.
 */
package app.main

import cn.garlavik.aq.module.common.Engine

class EngineConsumerAdapter(val onEngine: (Engine) -> Any?) : (Engine) -> Unit {
    override fun invoke(engine: Engine) {
        onEngine(engine)
    }
}
