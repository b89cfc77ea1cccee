/*
 * Placeholder for the app's table of hidden texts. The app's hidden texts stay hidden, so every
 * lookup answers an empty text: nothing here decodes anything.
 */
package strings

fun get(encoded: String): String = ""

fun lookup(encoded: String): String = ""

fun resolve(encoded: String): String = ""
