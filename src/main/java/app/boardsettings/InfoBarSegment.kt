package app.boardsettings

import app.util3.Prefs
import com.hjq.language.MultiLanguages
import java.util.Locale

/**
 * The language picked on the general settings page (language_options: follow the system,
 * simplified Chinese, English): kept, shown on the card and applied through MultiLanguages; the
 * screen is recreated when the language changes.
 */
class InfoBarSegment(private val section: GeneralSettingsSection) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, text: Any?) {
        val selected = (index as Number).toInt()
        Prefs.putInt(selected, "KEY_APP_LANGUAGE")
        section.appLanguageText.text = text as CharSequence
        val activity = section.activity
        val changed = when (selected) {
            1 -> MultiLanguages.setAppLanguage(activity, Locale.SIMPLIFIED_CHINESE)
            2 -> MultiLanguages.setAppLanguage(activity, Locale.ENGLISH)
            else -> MultiLanguages.clearAppLanguage(activity)
        }
        if (changed) {
            activity.recreate()
        }
    }
}
