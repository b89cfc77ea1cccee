/*
 * Sends form-encoded POST requests with Fuel from suspend functions to code-management and
 * SGF-upload endpoints. Four of the calls share one pattern. They build a parameter map and take a
 * timestamp from ApiSigner. They send an encryptWithPublicKey result as key and a signRequest
 * result as data. Then they pass the body and the same timestamp to decryptResponse. The SGF
 * upload instead adds common parameters, serializes the map to JSON and wraps it with DataCodec.
 * Two OkHttp clients are also built here, differing only in their call timeout.
 */
package app.main

import android.util.ArrayMap
import cn.garlavik.aq.response.ResultResponse
import cn.garlavik.aq.response.ValidateCodeResponse
import codec.DataCodec
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import app.json.JsonHelper as JsonUtils
import okhttp3.OkHttpClient

// Always connects directly, ignoring any system proxy
val client: OkHttpClient = OkHttpClient.Builder()
    .callTimeout(15000L, TimeUnit.MILLISECONDS)
    .proxy(Proxy.NO_PROXY)
    .proxySelector(object : ProxySelector() {
        // Returns NO_PROXY for every URI, null included, so the selector never offers a proxy
        // route.
        override fun select(uri: URI?): MutableList<Proxy> {
            return listOf(Proxy.NO_PROXY).toMutableList()
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    })
    .build()

// Same setup with a shorter call timeout
private val shortTimeoutClient: OkHttpClient = OkHttpClient.Builder()
    .callTimeout(7500L, TimeUnit.MILLISECONDS)
    .proxy(Proxy.NO_PROXY)
    .proxySelector(object : ProxySelector() {
        override fun select(uri: URI?): MutableList<Proxy> {
            return listOf(Proxy.NO_PROXY).toMutableList()
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
        }
    })
    .build()

/**
 * 绑定识别码与任意ID
 */
suspend fun bindCodeToId(code: String, userId: String?, openId: String?): String {
    // userid and openid are put only when non-null, so the request can carry the code alone.
    val params = ArrayMap<String, String>().apply {
        put("code", code)
        userId?.let { put("userid", it) }
        openId?.let { put("openid", it) }
    }
    // One timestamp feeds the key, the signature and the later decryptResponse call, keeping all
    // three tied to the same request.
    val timestamp = ApiSigner.currentTimestamp()
    val encryptedKey = ApiSigner.encryptWithPublicKey(timestamp)
    val signedData = ApiSigner.signRequest(params, timestamp)
    val base = "${ApiSigner.host}/active_code_manage/public/api/bind"
    val formParams = arrayOf(
        "key" to encryptedKey,
        "data" to signedData
    )

    // third picks the Result out of Fuel's request/response/result triple; network errors and
    // non-2xx statuses arrive as Failure.
    val result = base.httpPost(listOf(*formParams))
        .awaitStringResponseResult().third

    return when (result) {
        is Result.Success -> {
            val raw: String = result.value
            // A body that decryptResponse turns into null still yields "200", and any Failure
            // yields "500", so callers get either a server message or one of these two codes.
            ApiSigner.decryptResponse(raw, timestamp)
                ?.let { r: ResultResponse -> r.message() } ?: "200"
        }

        is Result.Failure -> "500"
    }
}

/**
 * 重置识别码
 */
suspend fun resetCode(code: String, forced: Boolean): String {
    val params = ArrayMap<String, String>().apply {
        put("code", code)
        // forced travels as the text "true" or "false".
        put("forced", forced.toString())
    }
    val timestamp = ApiSigner.currentTimestamp()
    val encryptedKey = ApiSigner.encryptWithPublicKey(timestamp)
    val signedData = ApiSigner.signRequest(params, timestamp)
    val base = "${ApiSigner.host}/active_code_manage/public/api/reset"
    val formParams = arrayOf(
        "key" to encryptedKey,
        "data" to signedData
    )
    val result = base.httpPost(listOf(*formParams))
        .awaitStringResponseResult().third

    return when (result) {
        is Result.Success -> {
            val raw: String = result.value
            ApiSigner.decryptResponse(raw, timestamp)
                ?.let { r: ResultResponse -> r.message() } ?: "200"
        }

        is Result.Failure -> "500"
    }
}

/**
 * 上传棋谱
 */
suspend fun sgfUpload(id: String, sgf: String): String? {
    val params = ArrayMap<String, String>().apply {
        put("id", id)
        put("sgf", sgf)
    }
    // Common parameters are merged into the same map before JSON encoding, so they travel inside
    // the DataCodec payload rather than as separate form fields.
    ApiSigner.addCommonParams(params)
    val data = DataCodec.encode(JsonUtils.toJson(params))
    val payload = "data" to data
    // This endpoint uses its own fixed host, not ApiSigner.host, and sends no timestamp key.
    val base = "http://www.sgf-service.example:8899/go/game/sgf"

    val result = base.httpPost(listOf(payload))
        .awaitStringResponseResult().third

    return when (result) {
        is Result.Success -> {
            // Whitespace around the body is trimmed before decoding; a Failure maps to null.
            DataCodec.decode(result.value.trim())
        }

        is Result.Failure -> null
    }
}

/**
 * 更新手机号码
 */
suspend fun updatePhone(code: String, phone: String): String {
    val params = ArrayMap<String, String>().apply {
        put("code", code)
        put("phone", phone)
    }

    val timestamp = ApiSigner.currentTimestamp()
    val encryptedKey = ApiSigner.encryptWithPublicKey(timestamp)
    val signedData = ApiSigner.signRequest(params, timestamp)


    val base = "${ApiSigner.host}/active_code_manage/public/api/set"
    val formParams = arrayOf(
        "key" to encryptedKey,
        "data" to signedData
    )
    val result = base.httpPost(listOf(*formParams))
        .awaitStringResponseResult().third

    return when (result) {
        is Result.Success -> {
            val raw: String = result.value
            ApiSigner.decryptResponse(raw, timestamp)
                ?.let { r: ResultResponse -> r.message() } ?: "200"
        }

        is Result.Failure -> "500"
    }
}

/**
 * 验证识别码
 */

suspend fun validateCode(code: String): Pair<String?, ValidateCodeResponse?>? {
    val params = ArrayMap<String, String>().apply {
        put("code", code)
    }
    val timestamp = ApiSigner.currentTimestamp()
    val encryptedKey = ApiSigner.encryptWithPublicKey(timestamp)
    val signedData = ApiSigner.signRequest(params, timestamp)

    val base = "${ApiSigner.host}/active_code_manage/public/api/validate"

    val formParams = arrayOf(
        "key" to encryptedKey,
        "data" to signedData
    )

    val result = base.httpPost(listOf(*formParams))
        .awaitStringResponseResult().third

    // Unlike the other signed calls, both a Failure and a null decryptResponse give null here
    // instead of a status string.
    return when (result) {
        is Result.Success -> {
            val raw: String = result.value
            ApiSigner.decryptResponse(raw, timestamp)?.let { r ->
                Pair(r.message(),
                    try {
                        // If data does not parse as ValidateCodeResponse, the stack trace is
                        // printed and the pair keeps the message with a null second element.
                        JsonUtils.converter.fromJson(
                            r.data(),
                            ValidateCodeResponse::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    })
            }
        }

        is Result.Failure -> null
    }
}
