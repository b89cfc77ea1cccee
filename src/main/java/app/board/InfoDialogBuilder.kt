/*
 * A callable attached to a layout that shows a read-only game info dialog. It fills in both player
 * names, the rule, the komi and the result from the controller and its game state, with a fixed
 * title and a single confirm button.
 */
package app.board

import cn.garlavik.aq.R

import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cn.garlavik.lib.base.util.InflateUtil
import app.base.ActivityModule
import cn.garlavik.aq.core.GameController

class InfoDialogBuilder(private val segment: ActivityModule<GameController>) : (LinearLayout) -> Unit {

    override fun invoke(root: LinearLayout) {
        val activity = segment.activity
        val infoView = InflateUtil.inflate<View>(activity, R.layout.dialog_game_info_content, null, false)

        val blackNameEnglish = infoView.findViewById<TextView>(R.id.black_name_english)
        val whiteNameEnglish = infoView.findViewById<TextView>(R.id.white_name_english)
        val state = segment.state
        val pb = state.getBlackName2()
        val pw = state.getWhiteName2()
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank name shows the
        // localized Black or White label instead.
        blackNameEnglish.text = if (TextUtils.isEmpty(pb)) activity.getString(R.string.Black) else pb
        whiteNameEnglish.text = if (TextUtils.isEmpty(pw)) activity.getString(R.string.White) else pw

        infoView.findViewById<TextView>(R.id.rule_name).text = state.getRule()
        val komiName = infoView.findViewById<TextView>(R.id.komi_name)
        val gameState = state.gameState
        // Komi is shown through toString, so 7.5 appears as "7.5".
        komiName.text = gameState.komi.toString()

        val resultName = infoView.findViewById<TextView>(R.id.result_name)
        // RE is the SGF result property, for example "B+R"; it is shown unchanged, with no
        // fallback.
        resultName.text = gameState.boardView.getProperty("RE")

        MaterialAlertDialogBuilder(activity)
            .setCustomTitle(LayoutInflater.from(activity).inflate(R.layout.info_title, null).apply {
                findViewById<TextView>(R.id.title).setText(R.string.chunanxi)
            })
            .setView(infoView)
            .setPositiveButton(R.string.querenle, null as DialogInterface.OnClickListener?)
            .show()
    }
}
