/*
 * Opens a dialog to edit the current node's comment on a long press. The field starts with the
 * commentary label's text; confirm passes the typed text to setCommentary on the presenter's
 * state, and cancel only closes the dialog.
 */
package segment

import android.view.View
import android.widget.EditText
import app.ui2.BoardPresenter
import cn.garlavik.aq.R
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A long press on the move-tree tab's commentary: the current node's comment is edited in a dialog. */
class CommentaryLongClickListener(private val presenter: BoardPresenter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val activity = presenter.activity
        val dialogLayout: View = InflateUtil.inflate(activity, R.layout.dialog_edittext, null, false)
        val editText = dialogLayout.findViewById<EditText>(R.id.editText).apply { setText(presenter.labelView.text) }
        MaterialAlertDialogBuilder(activity)
            .setView(dialogLayout)
            .setPositiveButton(R.string.dialog_confirm) { _, _ -> presenter.state.setCommentary(editText.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true
    }
}
