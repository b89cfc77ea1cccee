/*
 * Runs as a suspend function of a coroutine scope that only reloads the given item list's engines
 * through EngineDialogHelper.
 */
package app.main

import app.base.BaseActivity
import app.list.ItemList
import kotlinx.coroutines.CoroutineScope

class EditEngineCoroutine(
    private val activity: BaseActivity,
    private val items: ItemList,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EngineDialogHelper.reloadEngines(items)
    }
}
