/*
 * A callable attached to an image button that shows the HawkEye options dialog. The dialog's
 * checkbox starts from a stored preference, and the confirm handler receives that checkbox and the
 * segment. Cancel only closes the dialog.
 */
package app.board

import cn.garlavik.aq.R

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.util3.Prefs
import cn.garlavik.lib.base.util.InflateUtil

class HawkEyeOptionDialog(private val segment: CynoNexMenuBarSegment) : (ImageView) -> Unit {

    /**
     * The clicked button is not used; everything comes from the segment.
     */
    override fun invoke(button: ImageView) {
        val activity = segment.activity
        val view = InflateUtil.inflate<View>(activity, R.layout.dialog_hawk_eye_options, null, false)
        val switchButton = view.findViewById<CheckBox>(R.id.switch_button)
        // An unset preference shows the box checked.
        switchButton.isChecked = Prefs.sharedPreferences.getBoolean("KEY_ENTER_HAWK_EYES", true)
        MaterialAlertDialogBuilder(segment.activity)
            .setView(view)
            .setPositiveButton(R.string.querenle, HawkEyesDialogListener(switchButton, segment))
            .setNegativeButton(R.string.quxiao, null as DialogInterface.OnClickListener?)
            .show()
    }
}
