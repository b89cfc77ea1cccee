package app.serialize

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a value declared as an interface (an engine's IConfig) together with the name of its
 * class, so that reading it back makes the same class again.
 */
class InterfaceAdapter<T> : JsonSerializer<T>, JsonDeserializer<T> {

    private val gson = Gson()

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = JsonObject()
        json.addProperty(CLASS_NAME, (src as Any).javaClass.name)
        json.add(DATA, gson.toJsonTree(src))
        return json
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val obj = json.asJsonObject
        val klass = Class.forName(obj.get(CLASS_NAME).asString)
        return gson.fromJson(obj.get(DATA), klass) as T
    }

    private companion object {
        const val CLASS_NAME = "CLASSNAME"
        const val DATA = "DATA"
    }
}
