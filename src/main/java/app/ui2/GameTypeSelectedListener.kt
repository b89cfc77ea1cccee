package app.ui2

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton
import cn.garlavik.aq.core.GameConfig

/**
 * The play settings' game type: the guide rows (what the guide is, its N and M) show only for the
 * guide mode, the one type that reads them.
 */
class GameTypeSelectedListener(
    private val llTextGuideN: TextView,
    private val llTextGuideM: LinearLayout,
    val llOption: LinearLayout,
    val llTextPondering: RelativeLayout,
    val sbPondering: SwitchButton,
    val llTitle: LinearLayout
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val visibility = if (position == GameConfig.GAME_TYPE_AI_VS_HUMAN_GUIDE_MODE) View.VISIBLE else View.GONE
        llTextGuideN.visibility = visibility
        llTextGuideM.visibility = visibility
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
