package app.main

import cn.bmob.v3.BmobQuery
import cn.garlavik.aq.module.game.segments.GoProKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// StartSyncTask starts it with its completion (null), as Java starts a coroutine class
class RedeemCdkeyCoroutine(
    private val cdKey: String, private val reqReset: Boolean, private val onSuccess: () -> Unit, private val onFailure: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // a request that can't be signed here (the server's key is not shipped) counts as a refusal
    val result = runCatching { resetCode(cdKey, reqReset) }.getOrNull()
    if ("200" == result) {
        val bmobQuery = BmobQuery<GoProKey>()
        bmobQuery.addWhereEqualTo("cdkey", cdKey)
        bmobQuery.findObjects(GoProKeyLogoutListener())
        onSuccess.invoke()
    } else {
        onFailure.invoke()
    }
}
}
