/*
 * Opens a text-input dialog on the settings activity, prefilled with the stored alternative-move
 * count (12 when unset), and hands the entry to an AlternativeCountUpdater bound to the same
 * section.
 */
package app.boardsettings

import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.module.settings.SettingsActivity
import com.google.android.material.card.MaterialCardView

class AlternativeCountClickHandler(private val section: SettingsCardHolder) : Function1<com.google.android.material.card.MaterialCardView, kotlin.Unit> {
    override fun invoke(card: com.google.android.material.card.MaterialCardView) {
        val current = Prefs.getInt("KEY_ALTERNATIVE_COUNT", 12).toString()
        val updater = AlternativeCountUpdater(section)
        (section.activity as SettingsActivity).showInputDialog(R.string.max_alternative_moves, current, updater)
    }
}
