package app.main

import cn.garlavik.aq.module.common.Engine
import java.util.concurrent.atomic.AtomicReference

/**
 * Forwards a newly picked engine together with the currently selected one.
 */
class EngineCallbackAdapter(
    private val onPick: (Engine?, Engine) -> Any?,
    private val selected: AtomicReference<Engine?>
) : (Engine) -> Unit {
    override fun invoke(newEngine: Engine) {
        onPick(selected.get(), newEngine)
    }
}
