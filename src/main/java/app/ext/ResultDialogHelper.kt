package app.ext

import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.base.FragmentArgs
import cn.garlavik.aq.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The game's result as the board shows it when a game ends. */
object ResultDialogHelper {
    @JvmStatic
    fun show(activity: BaseActivity, message: String, game: FragmentArgs): AlertDialog =
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_confirm, null)
            .show()
}
