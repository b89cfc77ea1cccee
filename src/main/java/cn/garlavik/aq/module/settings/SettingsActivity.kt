/*
 * Adapts a two-argument dialog text callback to the three-argument form by dropping the
 * ContextHolder and forwarding the dialog id and text.
 */
package cn.garlavik.aq.module.settings

import com.afollestad.materialdialogs.MaterialDialog

class SettingsActivity {
    class TextInputCallback(
        private val callback: (Int, CharSequence) -> Unit
    ) : (MaterialDialog, Int, CharSequence) -> Unit {
        override fun invoke(contextHolder: MaterialDialog, dialog: Int, text: CharSequence) {
            callback.invoke(dialog, text)
        }
    }



}
