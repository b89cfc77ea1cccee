/*
 * The helpers of BoardCoords' companion that reach into other libraries' internals: the Fuel
 * HTTP client's request wrappers, Kotlin's coroutine internals and Google Mobile Ads' internal
 * classes. None of these is public API served by a registry, so this part stays out of the
 * build (see the README); the rest of BoardCoords compiles.
 */
package app.imageutil

import F3.f_2
import F3.h_2
import F3.s_2
import F3.v_2
import android.content.Context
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

        // Reuses the wrapper stored in the request's map under "I3.k", creating and storing one on
        // first use, then runs it with n(). For a L3.a_2.b_2 result the value is cast to v_2,
        // passed to deserializable.c and paired with that response. A L3.a_2.a_3 result, or any
        // exception while parsing, follows the failure path through the mapper built by h_2 from
        // the first result.
        suspend fun awaitResponse(request: s_2, deserializable: f_2<*>): Serializable {
            // The suspendable wrapper is kept in the request's feature map under this key
            var feature: s_2? = request.p()["I3.k"]
            if (feature == null) {
                feature = I3.k_2(request)
            }
            if (request !== feature) {
                request.p()["I3.k"] = feature
            }
            val suspendable = feature as I3.k_2
            val initialResult = suspendable.n()
            val deserialized: L3.a_2<*, *> = try {
                when (initialResult) {
                    is L3.a_2.b_2 -> {
                        val response = initialResult.a as v_2
                        val value = deserializable.c(response)
                        L3.a_2.b_2(Pair(response, value))
                    }
                    is L3.a_2.a_3 -> L3.a_2.a_3(initialResult.a)
                }
            } catch (e: Exception) {
                L3.a_2.a_3(e)
            }
            val errorMapper = h_2(initialResult)
            val mapped: L3.a_2<*, *> = when (deserialized) {
                is L3.a_2.b_2 -> L3.a_2.b_2(deserialized.a)
                is L3.a_2.a_3 -> L3.a_2.a_3(errorMapper.invoke(deserialized.a) as Exception)
            }
            // On failure the response comes from field a of the value cast to F3.k_2, so the
            // mapper must return that type.
            val response: v_2 = when (mapped) {
                is L3.a_2.b_2 -> (mapped.a as Pair<*, *>).first as v_2
                is L3.a_2.a_3 -> (mapped.a as F3.k_2).a
            }
            val result: L3.a_2<*, *> = try {
                when (mapped) {
                    is L3.a_2.b_2 -> L3.a_2.b_2((mapped.a as Pair<*, *>).second)
                    is L3.a_2.a_3 -> L3.a_2.a_3(mapped.a)
                }
            } catch (e: Exception) {
                L3.a_2.a_3(e)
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

        // Runs the call from I3.j_2 at once on the current thread, then deserialises its result.
        // If the call throws, the error and a v_2 built from response.l() go to F3.k_2.a_2.a, and
        // that error's field a becomes the response. If deserialisation throws, the raw response
        // is kept and the error is wrapped the same way.
        fun fetchResponse(response: s_2, deserializable: f_2<*>): Triple<s_2, v_2, L3.a_2<*, *>> {
            val rawResponse = runCatching { I3.j_2(response).call() as v_2 }.getOrElse {
                val url = response.l()
                val error = F3.k_2.a_2.a(it, v_2(url))
                return Triple(
                    response,
                    error.a,
                    L3.a_2.a_3(error))
            }
            return runCatching {
                Triple<s_2, v_2, L3.a_2<*, *>>(
                    response,
                    rawResponse,
                    L3.a_2.b_2(deserializable.c(rawResponse))
                )}.getOrElse {
                    Triple(
                        response,
                        rawResponse,
                        L3.a_2.a_3(F3.k_2.a_2.a(it, rawResponse))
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
