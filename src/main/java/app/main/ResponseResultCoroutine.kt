/*
 * Coroutine-scope alias that forwards the request and handler to awaitResponse and returns its
 * result.
 */
package app.main

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.awaitResponseResult(request: Request, handler: ResponseHandler) = awaitResponse(request, handler)
