package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BindToIdCoroutine(
    private val code: String,
    private val phone: String?,
    private val id: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    // LaunchJobAction starts it with its completion (null), as Java starts a coroutine class
    constructor(code: String, phone: String?, id: String, onSuccess: () -> Unit, onFailure: () -> Unit,
                @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(code, phone, id, onSuccess, onFailure)

    override suspend fun invoke(scope: CoroutineScope) {
        // a request that can't be signed here (the server's key is not shipped) counts as a refusal
        val result = runCatching { bindCodeToId(code, phone, id) }.getOrNull()
        if ("200" == result) {
            onSuccess()
        } else {
            onFailure()
        }
    }
}
