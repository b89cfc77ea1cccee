package app.main

import kotlinx.coroutines.CoroutineScope

class BindToIdCoroutine(
    private val code: String,
    private val phone: String,
    private val id: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = bindCodeToId(code, phone, id)
        if ("200" == result) {
            onSuccess()
        } else {
            onFailure()
        }
    }
}
