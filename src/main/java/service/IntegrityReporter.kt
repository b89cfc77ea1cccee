package service

import android.os.Handler
import android.os.Looper
import app.main.EventTracker

/**
 * The integrity report's state: whether the first report went out, and the main-thread handler
 * that sends the second one later (GameActivity posts an [IntegrityReportTask] 60 to 180 s on).
 */
object IntegrityReporter {
    @JvmField
    var reported = false

    @JvmField
    val handler = ReportHandler()

    /** A main-thread handler whose posted tasks run once and are then dropped. */
    class ReportHandler {
        @JvmField
        val handler = Handler(Looper.getMainLooper())

        fun wrap(task: Runnable): Runnable = Runnable { task.run() }
    }
}

/** The delayed second integrity report: event 1027 again. */
class IntegrityReportTask : Runnable {
    override fun run() {
        EventTracker().apply {
            eventName = "1027"
        }.report()
    }
}
