// Stands in for the SGF service's wire codec (the encoding its upload endpoint expects, which is not
// available here): Base64 of the UTF-8 text.
package codec

import java.util.Base64

object DataCodec {
    @JvmStatic
    fun encode(text: String): String = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun decode(text: String): String? = try {
        String(Base64.getDecoder().decode(text), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
