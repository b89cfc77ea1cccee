package app.serialize

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * The type adapter factory the engine list's Gson is built with. Its callers name no type that it
 * must write differently, so every type keeps Gson's own adapter.
 */
class ConfigTypeFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
