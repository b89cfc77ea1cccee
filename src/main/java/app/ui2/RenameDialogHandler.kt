/*
 * Opens a rename dialog for a branch of the presenter's move tree. The dialog has an edit field
 * prefilled with the node's current name, a custom title view, and rename and cancel buttons. The
 * rename button passes the field to a RenameClickListener together with a NoteEditHandler built
 * for this branch and presenter, so what confirming does is decided by those two classes. Cancel
 * has no listener and only closes the dialog.
 */
package app.ui2

import cn.garlavik.aq.R

import android.view.LayoutInflater
import android.view.View
import app.ui2.BoardPresenter as GameMoveTreeTabSegment
import android.widget.EditText
import android.widget.TextView
import app.ui3.Branch
import app.main.RenameClickListener
import cn.garlavik.lib.base.util.InflateUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class RenameDialogHandler(private val owner: GameMoveTreeTabSegment): Function3<Any, Int, Branch, Unit> {
    /**
     * Only the branch is used; receiver and position are ignored.
     */
    override fun invoke(receiver : Any, position : Int, item : Branch) {
        val activity = owner.activity
        val oldName = item.node.getName()
        val listener = NoteEditHandler(item, owner)
        val dialogLayout: View = InflateUtil.inflate(activity, R.layout.dialog_edittext, null, false)
        val editText = dialogLayout.findViewById<EditText>(R.id.editText).apply { setText(oldName) }
        val builder = MaterialAlertDialogBuilder(activity)
        val titleView = LayoutInflater.from(activity).inflate(2131493105, null)
        titleView.findViewById<TextView>(2131296555).setText(R.string.alter_comment)
        builder
            .setCustomTitle(titleView)
            .setView(dialogLayout)
            .setPositiveButton(R.string.rename, RenameClickListener(editText, listener))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
