package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sets a code's phone number on the activation server (updatePhone), for a code that the backend
 * holds no registration for: onSuccess when the server takes it, onFailure when it refuses or the
 * request can't be made. LoginRequestAction starts it with its completion (null), as Java starts
 * a coroutine class.
 */
class LoginRequestCoroutine(
    private val cdkey: String,
    private val phone: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ("200" == runCatching { updatePhone(cdkey, phone) }.getOrNull()) {
            onSuccess()
        } else {
            onFailure()
        }
    }
}
