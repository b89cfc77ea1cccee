/*
 * On each timer tick, increments the switcher's counter on the timer thread, then posts a
 * SwitcherUpdate with code 6 to the UI thread. The switcher's context must be an Activity, or the
 * cast throws.
 */
package app.ui3

import android.app.Activity
import app.switcher.SwitcherUpdate
import cn.garlavik.aq.view.MyTextSwitcher
import java.util.TimerTask

internal class TextSwitcherTask(private val switcher: MyTextSwitcher) : TimerTask() {
	override fun run() {
		++switcher.counter
		val ctx: Activity = switcher.context as Activity
		ctx.runOnUiThread(SwitcherUpdate(6, switcher))
	}
}
