package crypto

import cn.garlavik.ezprotect.NativeApi

/**
 * The licence check's helpers. [engine] is the app's native protection library (NativeApi, whose
 * hash the LICENSE file must equal). The app's hidden texts stay hidden: [decrypt] and [encode]
 * answer an empty text, as strings.StringTable does; nothing here decodes anything. With an empty
 * name the offline licence file is never found, so that check never passes.
 */
object Crypto {
    @JvmStatic
    fun engine(): NativeApi = NativeApi()

    @JvmStatic
    fun decrypt(encoded: String): String = ""

    @JvmStatic
    fun encode(text: String): String = ""
}
