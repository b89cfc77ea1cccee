package app.main

import cn.garlavik.aq.module.common.Engine

class EngineConsumerAdapter(val onEngine: (Engine) -> Unit) : (Engine) -> Unit {
    override fun invoke(engine: Engine) {
        onEngine(engine)
    }
}
