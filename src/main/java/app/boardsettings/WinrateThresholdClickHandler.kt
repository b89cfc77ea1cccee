/*
 * Opens a text-input dialog on the settings activity, prefilled with the value stored under
 * KEY_WINRATE_CHANGE_THRESHOLD (15 when unset), and passes the entry to a WinrateThresholdHandler
 * for the same section.
 */
package app.boardsettings

import app.util3.Prefs
import cn.garlavik.aq.R
import cn.garlavik.aq.module.settings.SettingsActivity
import com.google.android.material.card.MaterialCardView

class WinrateThresholdClickHandler(private val section: SettingsCardHolder) : Function1<com.google.android.material.card.MaterialCardView, kotlin.Unit> {
    override fun invoke(card: com.google.android.material.card.MaterialCardView) {
        val current = Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15).toString()
        val handler = WinrateThresholdHandler(section)
        (section.activity as SettingsActivity).showInputDialog(R.string.threshold_label, current, handler)
    }
}
