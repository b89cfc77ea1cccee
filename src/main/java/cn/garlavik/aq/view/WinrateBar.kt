/*
 * Shows a game node's win rate and lead as two text labels and a progress bar. An arrow overlay
 * marks a large jump from an earlier position's rate. updateWinrate reads score (a fraction) and
 * leftScore from the node, or from the SgfGame itself when the node is the root. dualBar decides
 * which label receives score and whether the bar shows score or its complement. computeWinrate
 * supplies the earlier percentage, or -1 when none is usable, which hides the arrow. reset
 * restores empty labels and a centred bar.
 */
package cn.garlavik.aq.view

import app.util2.Format
import sgf.SgfGame
import sgf.SgfNode
import sgf.SgfNode2
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garlavik.aq.R
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * 1. 如果胜率处于75-25范围，则提示双方的胜率和目差
 * 2. 如果胜率<25或>75，只提示占优一方的胜率和目差
 * 3. 胜率变化超过阈值时显示胜率变化箭头
 */
class WinrateBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val winrateBlack: TextView by lazy { findViewById<TextView>(R.id.winrate_black)!! }

    private val winrateWhite: TextView by lazy { findViewById<TextView>(R.id.winrate_white)!! }

    private val winrateProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.winrate_progress)!! }

    private val winrateProgressMask: ArrowView by lazy { findViewById<ArrowView>(R.id.winrate_progress_mask)!! }

    /**
     * In percentage points; the arrow appears only when the change is strictly larger than this
     * value.
     */
    var changeThreshold: Int = 15

    init {
        LayoutInflater.from(context).inflate(R.layout.view_winrate_bar, this)
    }

    fun reset() {
        winrateBlack.text = ""
        winrateWhite.text = ""
        winrateProgress.progress = 50
        winrateProgressMask.visibility = GONE
    }

    /** A move node of the game tree as the home screen's delayed task hands it on (every one is an SgfNode2). */
    fun updateWinrate(root: SgfGame, node: app.sgf.SgfMoveNode, dualBar: Boolean) = updateWinrate(root, node as SgfNode2, dualBar)

    fun updateWinrate(root: SgfGame, parent: SgfNode2, dualBar: Boolean) {
        var showNode: SgfNode = parent
        if (parent.isRoot()) {
            showNode = root
        }
        val winrate = showNode.score
        val lead = showNode.leftScore
        val progress: Int
        if (dualBar) {
            // Thresholds compare percentages, so exactly 75 or 25 falls into the last branch,
            // which fills both labels. For example, 0.8 puts "80" and the lead on the white label
            // and leaves black empty.
            if (winrate * 100 > 75) {
                winrateBlack.text = ""
                winrateWhite.text = Format.formatFloat(winrate * 100, 1).toString() + "% (" + Format.formatFloat(lead, 1) + ")"
            } else if (winrate * 100 < 25) {
                // The complement and the negated lead show the other side's view: score 0.2 with
                // lead 3.5 shows 80 and -3.5.
                winrateBlack.text = Format.formatFloat((1 - winrate) * 100, 1).toString() + "% (" + Format.formatFloat(-lead, 1) + ")"
                winrateWhite.text = ""
            } else {
                winrateBlack.text = Format.formatFloat((1 - winrate) * 100, 1).toString() + "% (" + Format.formatFloat(-lead, 1) + ")"
                winrateWhite.text = Format.formatFloat(winrate * 100, 1).toString() + "% (" + Format.formatFloat(lead, 1) + ")"
            }
            // Both values are whole percentages in the 0–100 range.
            val lastWinrate = computeWinrate(root, parent)
            progress = ((1 - winrate) * 100).roundToInt()
            // Example: progress 70 after lastWinrate 50 gives interval 20, which is above 15, so
            // an arrow with direction 1 and text "20%" is shown.
            val interval = (progress - lastWinrate).absoluteValue
            // The lastWinrate > 0 test skips the -1 result for "no earlier score", and also an
            // exact 0.
            if (interval > changeThreshold && lastWinrate > 0) {
                winrateProgressMask.visibility = VISIBLE
                winrateProgressMask.setArrowDirection(if (progress > lastWinrate) 1 else 0)
                winrateProgressMask.setArrowText("$interval%")

                // 测量箭头显示的位置，即进度条前n%宽度
                val layoutParams = winrateProgressMask.layoutParams as ConstraintLayout.LayoutParams
                // The mask starts at the smaller of the two percentages and spans interval percent
                // of the bar. With a 400 px bar, last 50 and progress 70, it gets margin 200 and
                // width 80. The width is read from the bar's laid-out size, which is 0 before
                // layout.
                val currWinrateWidth = if (progress > lastWinrate) winrateProgress.width * lastWinrate else winrateProgress.width * progress
                layoutParams.marginStart = (currWinrateWidth / 100.0f).roundToInt()
                layoutParams.width = (winrateProgress.width * interval / 100.0f).roundToInt()
                winrateProgressMask.layoutParams = layoutParams
            } else {
                winrateProgressMask.visibility = GONE
            }
        } else {
            // Mirrors the dual case: score goes to the black label first and the bar shows score
            // itself instead of its complement.
            if (winrate * 100 > 75) {
                winrateBlack.text = Format.formatFloat(winrate * 100, 1).toString() + "% (" + Format.formatFloat(lead, 1) + ")"
                winrateWhite.text = ""
            } else if (winrate * 100 < 25) {
                winrateBlack.text = ""
                winrateWhite.text = Format.formatFloat((1 - winrate) * 100, 1).toString() + "% (" + Format.formatFloat(-lead, 1) + ")"
            } else {
                winrateBlack.text = Format.formatFloat(winrate * 100, 1).toString() + "% (" + Format.formatFloat(lead, 1) + ")"
                winrateWhite.text = Format.formatFloat((1 - winrate) * 100, 1).toString() + "% (" + Format.formatFloat(-lead, 1) + ")"
            }
            val lastWinrate = computeWinrate(root, parent)
            progress = (winrate * 100).roundToInt()
            val interval = (progress - lastWinrate).absoluteValue
            if (interval > changeThreshold && lastWinrate > 0) {
                winrateProgressMask.visibility = VISIBLE
                winrateProgressMask.setArrowDirection(if (progress > lastWinrate) 1 else 0)
                winrateProgressMask.setArrowText("$interval%")

                // 测量箭头显示的位置，即进度条前n%宽度
                val layoutParams = winrateProgressMask.layoutParams as ConstraintLayout.LayoutParams
                val currWinrateWidth = if (progress > lastWinrate) winrateProgress.width * lastWinrate else winrateProgress.width * progress
                layoutParams.marginStart = (currWinrateWidth / 100.0f).roundToInt()
                layoutParams.width = (winrateProgress.width * interval / 100.0f).roundToInt()
                winrateProgressMask.layoutParams = layoutParams
            } else {
                winrateProgressMask.visibility = GONE
            }
        }
        // Set once after either branch; the arrow logic above only compares against it.
        winrateProgress.progress = progress
    }

    /**
     * Returns the earlier win percentage as a whole number from 0 to 100, or -1 when no usable
     * score is found. It uses the parent's score, falls back to the grandparent, and falls back to
     * the root when the parent is the top node. A score is kept as is for a black node and
     * complemented otherwise: 0.6 gives 60 for black and 40 for white.
     */
    private fun computeWinrate(root: SgfGame, parent: SgfNode2): Int {
        val parentNode = parent.parent
        if (parentNode != null) {
            val winrate = parentNode.score
            // The negated comparison treats NaN as well as negative scores as missing.
            if (!(winrate >= 0)) {
                val grandNode = parentNode.parent
                if (grandNode != null) {
                    val grandWinrate = grandNode.score
                    return if (!(grandWinrate >= 0)) {
                        -1
                    } else {
                        val grandWinrateLast = if (grandNode.isBlack()) grandWinrate else 1 - grandWinrate
                        (grandWinrateLast * 100).roundToInt()
                    }
                } else { // 此处父节点是根节点
                    val rootWinrate = root.score
                    return if (!(rootWinrate >= 0)) {
                        -1
                    } else {
                        // If the root's HA property parses above 0, the root score is kept as is;
                        // otherwise it is complemented, the same as for a white node.
                        val rootWinrateLast = if (Format.parseIntOr(0, root.getProperty("HA")) > 0) rootWinrate else 1 - rootWinrate
                        (rootWinrateLast * 100).roundToInt()
                    }
                }
            }
            val winrateLast = if (parentNode.isBlack()) winrate else 1 - winrate
            return (winrateLast * 100).roundToInt()
        } else { // 此处表示已到根节点
            val rootWinrate = root.score
            return if (!(rootWinrate >= 0)) {
                -1
            } else {
                val rootWinrateLast = if (Format.parseIntOr(0, root.getProperty("HA")) > 0) rootWinrate else 1 - rootWinrate
                (rootWinrateLast * 100).roundToInt()
            }
        }
    }
}
