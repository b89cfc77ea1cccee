@file:JvmName("ListSplitHelper")

package app.util5

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<VM>, extras: CreationExtras): VM {
    return factory.create(modelClass.java, extras)
}

/**
 * 把 text 从 start 起的剩余部分加入 list
 */
fun addRemainder(text: String, start: Int, list: ArrayList<String>) {
    list.add(text.subSequence(start, text.length).toString())
}

fun logError(message: String, error: Throwable, tag: String) {
    Log.e(tag, StringBuilder(message).append(error).toString())
}
