package app.boardsettings

import app.util3.Prefs

/** Hiding the status bar (allow_not_allow) on the general settings page: kept, shown, and applied to the settings screen. */
class HideStatusBarSelectionHandler(private val section: GeneralSettingsSection) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, text: Any?) {
        val selected = (index as Number).toInt()
        Prefs.putBoolean("KEY_HIDE_STATUS_BAR", selected == 0)
        section.hideStatusBarText.text = text as CharSequence
        section.activity.setFullScreen(selected == 0)
    }
}
