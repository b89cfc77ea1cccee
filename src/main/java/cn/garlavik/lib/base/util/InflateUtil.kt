package cn.garlavik.lib.base.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a layout as the view type the caller asks for. */
object InflateUtil {
    @JvmStatic
    fun <T : View> inflate(context: Context, resId: Int, root: ViewGroup?, attachToRoot: Boolean): T {
        @Suppress("UNCHECKED_CAST")
        return LayoutInflater.from(context).inflate(resId, root, attachToRoot) as T
    }
}
