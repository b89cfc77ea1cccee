package app.boardsettings

import android.widget.TextView
import app.base.ActivityModule
import app.base.BaseActivity
import app.base.FragmentArgs
import cn.garlavik.aq.module.settings.SettingsActivity
import com.google.android.material.card.MaterialCardView

class SettingsCardHolder(activity: BaseActivity) : ActivityModule<FragmentArgs>(activity) {
    var alternativeCountCard: com.google.android.material.card.MaterialCardView? = null
    var alternativeCountText: TextView? = null
    var winrateThresholdCard: com.google.android.material.card.MaterialCardView? = null
    var winrateThresholdText: TextView? = null
    var thirdCard: com.google.android.material.card.MaterialCardView? = null
    var thirdText: TextView? = null
    var fourthCard: com.google.android.material.card.MaterialCardView? = null
    var fourthText: TextView? = null
    var fifthCard: com.google.android.material.card.MaterialCardView? = null
    var fifthText: TextView? = null
    var sixthCard: com.google.android.material.card.MaterialCardView? = null
    var sixthText: TextView? = null
    var seventhCard: com.google.android.material.card.MaterialCardView? = null
    var seventhText: TextView? = null
    var eighthCard: com.google.android.material.card.MaterialCardView? = null
    var eighthText: TextView? = null

    companion object {
        fun showOptionPicker(
            section: SettingsCardHolder,
            titleResId: Int,
            values: Int,
            selectedIndex: Int,
            onSelect: Function2<Any?, Any?, kotlin.Unit>
        ) {
            (section.activity as SettingsActivity).showSingleChoiceDialog(titleResId, values, selectedIndex, onSelect)
        }
    }
}
