package app.main

import app.base.BaseActivity
import app.list.ItemList
import cn.garlavik.aq.module.common.Engine
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicReference

class ShowEngineManageCoroutine(
    private val flag: AtomicReference<Boolean?>,
    private val activity: BaseActivity,
    private val items: ItemList,
    private val onSelected: (Engine?) -> Unit,
    private val selected: AtomicReference<Engine?>
) : suspend (CoroutineScope) -> Unit {

    /** From the engine list dialog: whether the list changed, and the engine selected in it. */
    constructor(
        changed: Ref.BooleanRef,
        activity: BaseActivity,
        items: ItemList,
        onSelected: (Engine?) -> Unit,
        selected: Ref.ObjectRef<Engine?>
    ) : this(AtomicReference<Boolean?>(changed.element), activity, items, onSelected, AtomicReference(selected.element))

    override suspend fun invoke(scope: CoroutineScope) {
        // Reload the engine list first only when requested
        if (flag.get() == true) {
            EngineDialogHelper.reloadEngines(items)
        }

        onSelected(selected.get())
    }
}
