package app.boardsettings

import app.util3.Prefs

/** Reading the clipboard allowed or not (allow_not_allow) on the general settings page: kept and shown. */
class ClipboardSelectionHandler(private val section: GeneralSettingsSection) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, text: Any?) {
        val selected = (index as Number).toInt()
        Prefs.putBoolean("KEY_ALLOW_READ_CLIPBOARD", selected == 0)
        section.allowReadClipboardText.text = text as CharSequence
    }
}
