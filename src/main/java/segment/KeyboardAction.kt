package segment

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.ui2.GamePanel
import cn.garlavik.aq.R
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The extra toolbar's keyboard button: the current node's comment is typed in a dialog (as a long press on the commentary does). */
class KeyboardAction(private val panel: GamePanel) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        val activity = panel.activity
        val session = panel.state.session
        val node = if (session.mSgfNode.isRoot()) session.mSgfGame else session.mSgfNode
        val dialogLayout: View = InflateUtil.inflate(activity, R.layout.dialog_edittext, null, false)
        val editText = dialogLayout.findViewById<EditText>(R.id.editText).apply { setText(node.getProperty("C") ?: "") }
        MaterialAlertDialogBuilder(activity)
            .setView(dialogLayout)
            .setPositiveButton(R.string.dialog_confirm) { _, _ -> panel.state.setCommentary(editText.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
