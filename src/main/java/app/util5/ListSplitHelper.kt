/*
 * Helpers for splitting strings and logging, which Java sees under the ListSplitHelper class name.
 */
@file:JvmName("ListSplitHelper")

package app.util5

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 把 text 从 start 起的剩余部分加入 list
 */
fun addRemainder(text: String, start: Int, list: ArrayList<String>) {
    // A start equal to text.length adds an empty string.
    list.add(text.subSequence(start, text.length).toString())
}

fun logError(message: String, error: Throwable, tag: String) {
    // The error text follows the message directly, with no separator.
    Log.e(tag, StringBuilder(message).append(error).toString())
}
