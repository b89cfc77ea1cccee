package app.util2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import launcher.ActivityLauncher

/** Starting other apps' screens: one by its component, one by its package, one for a result. */
object ActivityUtil {
    /** The result comes to callback as (requestCode, resultCode, data); no data is an empty Intent. */
    @JvmStatic
    fun startForResult(activity: FragmentActivity, intent: Intent, requestCode: Int, callback: (Int, Int, Intent) -> Unit) {
        ActivityLauncher.startForResult(activity, intent, requestCode, object : Function3<Int, Int, Intent?, Unit> {
            override fun invoke(code: Int, resultCode: Int, data: Intent?) {
                callback(code, resultCode, data ?: Intent())
            }
        })
    }

    /** Opens the activity className of packageName; throws when the phone has no such screen. */
    @JvmStatic
    fun launch(context: Context, packageName: String, className: String) {
        val intent = Intent().setComponent(ComponentName(packageName, className))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the app packageName at its start screen; false when it isn't installed. */
    @JvmStatic
    fun tryLaunch(context: Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
