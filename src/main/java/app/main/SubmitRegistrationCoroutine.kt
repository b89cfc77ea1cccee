package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The account dialog's check of a code that the backend holds no registration for: the activation
 * server's answer (validateCode) fills the dialog with the code's expiry, phone number, user id and
 * WeChat id, as RegistrationReporter does from the backend. A code it refuses, or a request that
 * can't be made, leaves the dialog as it is and runs onDone. SubmitRegistrationAction starts it with
 * its completion (null), as Java starts a coroutine class.
 */
class SubmitRegistrationCoroutine(
    private val code: String,
    private val reporter: (String, String, String, String) -> Unit,
    private val onDone: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = runCatching { validateCode(code) }.getOrNull()
        val response = answer?.second
        if ("200" == answer?.first && response != null) {
            reporter(response.date, response.phone.orEmpty(), response.userId.orEmpty(), response.openId.orEmpty())
        } else {
            onDone()
        }
    }
}
