/*
 * Runs when the battery-optimization request returns. It ignores the request code, result code and
 * intent, rechecks the exemption itself, and relabels the section's button only when the app is
 * now exempt or the device runs below API 23.
 */
package app.boardsettings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import cn.garlavik.aq.R

class BatteryOptimizationResultHandler(private val section: GeneralSettingsSection) :
    (Int, Int, Intent) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent) {
        val ctx = section.activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(ctx.packageName)) return
        }
        section.ignoreBatteryOptimizationBtn.setText(R.string.no_optimization_prompt)
    }
}
