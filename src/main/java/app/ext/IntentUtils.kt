package app.ext

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Intent extras from name/value pairs. */
object IntentUtils {
    /** Puts each value under its name, by its type; a null value is put as a null string. */
    @JvmStatic
    fun fillExtras(intent: Intent, extras: Array<Pair<String, Any?>>) {
        for ((name, value) in extras) {
            when (value) {
                null -> intent.putExtra(name, null as String?)
                is Int -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Serializable -> intent.putExtra(name, value)
                else -> throw IllegalArgumentException("Intent extra $name has an unsupported type ${value.javaClass.name}")
            }
        }
    }
}
