package segment

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui2.GameInfoBarSegment
import app.ui2.NodeEditDialogListener
import cn.garlavik.aq.R
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A tap on the info bar's rate layout: the game's info (name, players, komi, rule) is edited in a
 * dialog, whose confirm button (NodeEditDialogListener) writes it into the game and the engine.
 */
class RateLayoutClickAction(private val segment: GameInfoBarSegment) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        val activity = segment.activity
        val state = segment.state
        val dialogLayout: View = InflateUtil.inflate(activity, R.layout.dialog_game_info_edit, null, false)
        val gameName = dialogLayout.findViewById<EditText>(R.id.et_game_name).apply { setText(state.getGameName2()) }
        val blackName = dialogLayout.findViewById<EditText>(R.id.et_black_name).apply { setText(state.getBlackName2()) }
        val whiteName = dialogLayout.findViewById<EditText>(R.id.et_white_name).apply { setText(state.getWhiteName2()) }
        val komi = dialogLayout.findViewById<EditText>(R.id.et_komi).apply { setText(state.gameState.komi.toString()) }
        val rule = dialogLayout.findViewById<EditText>(R.id.et_rule).apply { setText(state.getRule()) }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.chunanxi)
            .setView(dialogLayout)
            .setPositiveButton(R.string.dialog_confirm, NodeEditDialogListener(segment, gameName, blackName, whiteName, komi, rule))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
