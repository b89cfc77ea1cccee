package app.text

import android.util.Base64

/**
 * Share codes of engine settings: the settings' JSON, Base64 encoded, so that they can be copied
 * through the clipboard and pasted into another device's engine editor.
 */
object StringUtils {

    @JvmStatic
    fun buildShareCode(json: String): String =
        Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** The JSON of a share code, or "" when the text is not one. */
    @JvmStatic
    fun parseShareCode(code: String): String = try {
        String(Base64.decode(code, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}
