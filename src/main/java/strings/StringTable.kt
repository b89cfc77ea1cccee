/*
 * Placeholder for the app's table of hidden texts. The app's hidden texts stay hidden, so every
 * lookup answers an empty text: nothing here decodes anything.
 */
package strings

fun get(encoded: String): String = ""

fun lookup(encoded: String): String = ""

fun resolve(encoded: String): String = ""

fun decode(encoded: String): String = ""

/**
 * The activation (licence) server's request cipher. The server's key is not shipped, so this
 * cipher encrypts and decrypts nothing: every call throws, and no request or answer gets past it.
 */
class ServerCipher {
    fun encrypt(text: String, key: String): String =
        throw UnsupportedOperationException("the activation server's key is not shipped")

    fun decrypt(text: String, key: String): String =
        throw UnsupportedOperationException("the activation server's key is not shipped")

    /** The key itself (app.main.ConfigValueLoader reads it): not shipped either. */
    val key: String
        get() = throw UnsupportedOperationException("the activation server's key is not shipped")
}

@JvmField
val keyHolder: Lazy<ServerCipher> = lazy { ServerCipher() }

fun cipher(): ServerCipher = keyHolder.value

fun decrypt(encoded: String): String = ""

/**
 * The digest the start-up integrity checks compare with their stored (hidden) digests. The way
 * those were made is not shipped, so this answers a text that matches none of them: every check
 * that compares a digest finds a mismatch.
 */
fun digest(text: String): String = "-"

/** The start-up check's tamper detector. No detector is shipped, so it always reports a finding. */
class Detector {
    fun detect(): Int = 1
}

fun getDetector(): Detector = Detector()
