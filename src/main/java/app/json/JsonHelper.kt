package app.json

import com.google.gson.Gson

/**
 * Reads and writes JSON with one shared Gson (the response classes carry
 * Gson's @SerializedName).
 */
object JsonHelper {

    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    /** The shared Gson, for callers that read into a class of their own choosing. */
    val converter: Gson get() = gson

    fun toJson(value: Any?): String = gson.toJson(value)
}
