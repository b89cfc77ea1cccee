package app.ext

import android.view.View
import extensions.ViewBinder

/** The click binding the settings dialogs use: runs [action] on every click of the view. */
object ClickHelper {
    @JvmStatic
    fun <T : View> setOnClick(view: T, action: (T) -> Unit) {
        ViewBinder.onClick(view, action)
    }
}
