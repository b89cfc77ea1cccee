/*
 * The helpers of BoardCoords' companion that reach into other libraries' internals: the Fuel
 * HTTP client's request wrappers, Kotlin's coroutine internals and Google Mobile Ads' internal
 * classes. None of these is public API served by a registry, so this part stays out of the
 * build (see the README); the rest of BoardCoords compiles.
 */
package app.imageutil

import F3.h_2
import android.content.Context
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.RequestTask
import com.github.kittinunf.fuel.core.requests.SuspendableRequest
import com.github.kittinunf.result.Result
import com.google.android.gms.internal.ads.SI
import com.google.android.gms.internal.ads.kL
import java.io.Serializable
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import go.engine.BoardPoint

object BoardCoordsInternals {

        // Reuses the wrapper stored in the request's map under its class name, creating and
        // storing one on first use, then runs it with awaitResult(). For a Result.Success result
        // the value is cast to Response, passed to deserializable.deserialize and paired with that response. A
        // Result.Failure result, or any exception while parsing, follows the failure path through
        // the mapper built by h_2 from the first result.
        suspend fun awaitResponse(request: Request, deserializable: Deserializable<*>): Serializable {
            // The suspendable wrapper is kept in the request's feature map under this key
            var feature: Request? = request.enabledFeatures[SuspendableRequest::class.java.canonicalName]
            if (feature == null) {
                feature = SuspendableRequest(request)
            }
            if (request !== feature) {
                request.enabledFeatures[SuspendableRequest::class.java.canonicalName] = feature
            }
            val suspendable = feature as SuspendableRequest
            val initialResult = suspendable.awaitResult()
            val deserialized: Result<*, *> = try {
                when (initialResult) {
                    is Result.Success -> {
                        val response = initialResult.value as Response
                        val value = deserializable.deserialize(response)
                        Result.Success(Pair(response, value))
                    }
                    is Result.Failure -> Result.Failure(initialResult.error)
                }
            } catch (e: Exception) {
                Result.Failure(e)
            }
            val errorMapper = h_2(initialResult)
            val mapped: Result<*, *> = when (deserialized) {
                is Result.Success -> Result.Success(deserialized.value)
                is Result.Failure -> Result.Failure(errorMapper.invoke(deserialized.error) as Exception)
            }
            // On failure the response comes from the value cast to FuelError, so the
            // mapper must return that type.
            val response: Response = when (mapped) {
                is Result.Success -> (mapped.value as Pair<*, *>).first as Response
                is Result.Failure -> (mapped.error as FuelError).response
            }
            val result: Result<*, *> = try {
                when (mapped) {
                    is Result.Success -> Result.Success((mapped.value as Pair<*, *>).second)
                    is Result.Failure -> Result.Failure(mapped.error)
                }
            } catch (e: Exception) {
                Result.Failure(e)
            }
            return Triple(request, response, result)
        }

        // A block compiled as BaseContinuationImpl builds its own state machine through create.
        // Any other block is wrapped in RestrictedContinuation when the completion context is
        // EmptyCoroutineContext, and in ContextContinuation otherwise.
        fun createCoroutine(o: Any?, completion: Continuation<*>, block: suspend (Any?) -> Any?): Continuation<*> {
            val p_ = block
            return if (p_ is BaseContinuationImpl) {
                p_.create(o, completion)
             } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    val restricted = RestrictedContinuation(o, completion, p_)
                    restricted
                } else {
                    val result = ContextContinuation(completion, context, p_, o)
                    result
                }
            }
        }

        // For a ContinuationImpl, the intercepted form is computed once and cached in
        // impl.intercepted, so later calls return the same object. With no interceptor in the
        // context, impl itself is cached. Other continuations come back unchanged.
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            var result: Continuation<*>? = continuation
            val impl = result as? ContinuationImpl
            if (impl != null) {
                result = impl.intercepted
                if (result == null) {
                    val interceptor = impl.context[ContinuationInterceptor]
                    val created = interceptor?.interceptContinuation(impl) ?: impl
                    impl.intercepted = created
                    result = created
                }
            }
            return result!!
        }

        // Runs the call from RequestTask at once on the current thread, then deserialises its
        // result. If the call throws, the error and a Response built from response.url go to
        // FuelError.wrap, and that error's response becomes the response. If deserialisation
        // throws, the raw response is kept and the error is wrapped the same way.
        fun fetchResponse(response: Request, deserializable: Deserializable<*>): Triple<Request, Response, Result<*, *>> {
            val rawResponse = runCatching { RequestTask(response).call() as Response }.getOrElse {
                val url = response.url
                val error = FuelError.wrap(it, Response(url))
                return Triple(
                    response,
                    error.response,
                    Result.Failure(error))
            }
            return runCatching {
                Triple<Request, Response, Result<*, *>>(
                    response,
                    rawResponse,
                    Result.Success(deserializable.deserialize(rawResponse))
                )}.getOrElse {
                    Triple(
                        response,
                        rawResponse,
                        Result.Failure(FuelError.wrap(it, rawResponse))
                    )}
        }

        // Items with c set all map to the same Y3.h_2.i entry; the others become new Y3.h_2
        // objects from a and b, in list order.
        fun buildPieceSet(context: Context, list: List<SI>): f4.C1_2 {
            val arrayList = ArrayList<Y3.h_2>()
            for (item in list) {
                if (item.c) {
                    arrayList.add(Y3.h_2.i)
                } else {
                    arrayList.add(Y3.h_2(item.a, item.b))
                }
            }
            return f4.C1_2(context, arrayList.toTypedArray())
        }

        // Calls j(1), reads x, and sizes both arrays to x / 18, so x = 54 gives 3 slots. Each
        // round reads one long into points and one into jdd, then calls j(2). A first value of -1
        // stops early and trims both arrays; if it comes in the second round, both arrays end with
        // length 1. The last call passes j the value l1 + x minus the current b.
        fun parseIndex(l: kL): f4.l0_2 {
            l.j(1)
            val x = l.x()
            val l1 = l.b
            val l2 = x.toLong()
            var plCount = (x / 18)
            var points = LongArray(plCount)
            var jdd = LongArray(plCount)
            var idx = 0
            while (true) {
                if (idx >= plCount) {
                    break
                }
                val v = l.C()
                if (v == -1L)
                {
                    plCount = idx
                    points = Arrays.copyOf(points, plCount)
                    jdd = Arrays.copyOf(jdd, plCount)
                    break
                }

                points[idx] = v
                jdd[idx] = l.C()
                l.j(2)
                idx++
            }
            l.j((l1 + l2 - l.b).toInt())
            return f4.l0_2(points, 1, jdd)
        }
}
