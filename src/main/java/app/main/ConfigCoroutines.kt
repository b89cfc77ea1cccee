package app.main

import app.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Started once the remote configs are read and no update is forced: the configs are loaded (loadConfig), then onDone. */
class ConfigLoadCoroutine(private val activity: BaseActivity, private val onDone: () -> Unit, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadConfig(onDone)
}

/** As ConfigLoadCoroutine, where the config list came in: the remote patch is installed (preloadPatch), then onDone. */
class PatchPreloadCoroutine(private val activity: BaseActivity, private val onDone: () -> Unit, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.preloadPatch(onDone)
}
