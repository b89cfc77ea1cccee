package segment

import android.content.Intent
import android.widget.ImageView
import app.main.EventTracker
import app.ui2.SgfFileLoader
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity

/** The menu bar's hawk-eye button: opens the hawk-eye task list, as the main menu's entry does (event 1011). */
class HawkEyeAction(private val menuBar: SgfFileLoader) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        EventTracker().apply { eventName = "1011" }.report()
        menuBar.activity.startActivity(Intent(menuBar.activity, HawkEyeTasksActivity::class.java))
    }
}
