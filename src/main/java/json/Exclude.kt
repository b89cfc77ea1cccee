package json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/** Marks a field Gson leaves out when it writes or reads a value (see [ExcludeStrategy]). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

/** Leaves out of Gson's output and input every field marked [Exclude]. */
class ExcludeStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Exclude::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}

typealias InterfaceAdapter<T> = app.serialize.InterfaceAdapter<T>
