package app.main

import app.base.BaseActivity
import app.list.ItemList
import cn.garlavik.aq.module.common.Engine
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ShowEngineManageCoroutine(
    private val flag: AtomicReference<Boolean?>,
    private val activity: BaseActivity,
    private val items: ItemList,
    private val onSelected: (Engine?) -> Unit,
    private val selected: AtomicReference<Engine?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reload the engine list first only when requested
        if (flag.get() == true) {
            EngineManager.loadEngines(items)
        }

        onSelected(selected.get())
    }
}
