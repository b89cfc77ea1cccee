package app.json

import com.google.gson.Gson

/**
 * Reads JSON text into the given class with one shared Gson (the response classes carry
 * Gson's @SerializedName).
 */
object JsonHelper {

    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
