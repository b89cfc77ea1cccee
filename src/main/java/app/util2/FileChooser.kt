package app.util2

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** Lets the user pick a file in another app; the result comes to callback as (requestCode, resultCode, data). */
object FileChooser {
    fun start(activity: FragmentActivity, intent: Intent, requestCode: Int, callback: (Int, Int, Intent) -> Unit) =
        ActivityUtil.startForResult(activity, intent, requestCode, callback)
}
