/*
 * Writes a ByteBuffer to a file for Glide, returning false and logging at debug level when the
 * write throws, and carries a companion of separate static helpers. The helpers run a request and
 * parse its response into a Triple of request, response and outcome, compile GL shaders, treat
 * (-1, -1) as an unset board size, create and intercept coroutines, lower-case text without
 * depending on locale, tie LiveData observation to a lifecycle, and read pairs of longs from a kL.
 * The helpers share no state; the two companion flags are the only mutable fields.
 */
package app.imageutil

import F3.f_2
import F3.h_2
import F3.s_2
import F3.v_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.observe.ObserverWrapper
import cn.garlavik.aq.core.IConfig
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.ads.SI
import com.google.android.gms.internal.ads.kL
import go.engine.BoardPoint
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

open class BoardCoords : Encoder<ByteBuffer> {

    /**
     * Returns true only when ByteBufferUtil.toFile completes; an IOException is caught so the
     * caller gets a failed write instead of an exception.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    companion object
    {

        // Mutable flags shared by every caller; none of the helpers shown here read them.
        var enabledA: Boolean = false

        var enabledB: Boolean = false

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

        // Throws a bare IllegalArgumentException with no message when z is false.
        fun require(z: Boolean) {
            if (!z) throw IllegalArgumentException()
        }

        // Creates and compiles a shader of the given GL type and returns its handle. If creation
        // returns 0, the reason stays "none". If compilation fails, the info log is kept, the
        // shader is deleted and the handle is reset. Both cases end in a RuntimeException that
        // carries the reason. A current GL context is needed on the calling thread.
        fun compileShader(type: Int, str: String): Int {
            var glCreateShader = 0
            var str2 = "none"
            glCreateShader = GLES20.glCreateShader(type)
            if (glCreateShader != 0) {
                GLES20.glShaderSource(glCreateShader, str)
                GLES20.glCompileShader(glCreateShader)
                val iArr = IntArray(1)
                // Reads one shader parameter into iArr[0]; a zero value is treated as failure
                // below.
                GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0)
                if (iArr[0] == 0) {
                    str2 = GLES20.glGetShaderInfoLog(glCreateShader)
                    // Deleting before the throw means the failed shader object is not left
                    // allocated.
                    GLES20.glDeleteShader(glCreateShader)
                    glCreateShader = 0
                }
            }
            if (glCreateShader != 0) {
                return glCreateShader
            }
            throw RuntimeException("failed to compile shader. Reason: $str2")
        }

        // Returns unsetSize() when either coordinate reaches the limit i: with i = 19, [3, 19] is
        // unset and [3, 18] gives BoardPoint(3, 18). Negative values pass through, and iArr needs
        // at least two entries.
        fun parseSize(iArr: IntArray, i: Int): BoardPoint {
            return if (iArr[0] >= i || iArr[1] >= i) unsetSize() else BoardPoint(
                iArr[0],
                iArr[1]
            )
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

        // Swaps -1 and 1 and maps every other byte to 0, so 1 gives -1, -1 gives 1 and 5 gives 0.
        fun invertSign(b: Byte): Byte {
            return when(b){
                (-1).toByte() -> 1
                1.toByte() -> -1
                else -> 0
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

        // Every LocalLeelaConfig counts as local, a LocalKataConfig counts only when mEngine is 1,
        // and any other config gives false.
        fun usesLocalEngine(engineConfig: IConfig): Boolean {
            return when(engineConfig) {
                is LocalLeelaConfig -> true
                is LocalKataConfig -> engineConfig.mEngine == 1
                else -> false
            }
        }

        // Checks only x, so any point with x = -1 counts as unset whatever its y is, including the
        // (-1, -1) from unsetSize.
        fun isUnset(boardPoint: BoardPoint): Boolean {
            return boardPoint.x == -1
        }

        // Locale.ENGLISH keeps the result the same on every device locale; null gives an empty
        // string.
        fun toLowerCaseSafe(s: String?): String {
            return s?.lowercase(Locale.ENGLISH) ?: ""
        }

        fun normalize(s: String?): String {
            return toLowerCaseSafe(s).trim()
        }

        // observeForever keeps the observer receiving values whatever state the lifecycle is in;
        // the ObserverWrapper added to the lifecycle holds both liveData and observer.
        fun <T> observeLifecycle(
            liveData: LiveData<T>,
            lifecycle: Lifecycle,
            observer: Observer<T>
        ) {

            liveData.observeForever(observer)
            lifecycle.addObserver(ObserverWrapper(liveData, observer))
        }

        fun unsetSize(): BoardPoint {
            return BoardPoint(-1, -1)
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

        fun setRightDrawable(view: TextView, i1: Int) {
            // A resource id of 0 means no drawable, which clears the right-hand compound drawable.
            val drawable: Drawable? = if (i1 != 0) F.a_2.a_3.b(view.context, i1) else null
            if (drawable != null) {
                // setCompoundDrawables uses the bounds already set on a drawable, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            view.setCompoundDrawables(null, null, drawable, null)
        }

        // Accepts only URIs with the file scheme and a non-null path; anything else throws
        // IllegalArgumentException with the URI in the message.
        fun uriToFile(uri: Uri): File {
            kotlin.require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
            val path = uri.path
            kotlin.require(path != null) { "Uri path is null: $uri" }
            return File(path)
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

}
