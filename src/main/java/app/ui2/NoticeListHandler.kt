/*
 * Receives the notice list, keeps the notices that have text in the current language, shuffles
 * them and stores them on the presenter. It then feeds their texts to the presenter's notice
 * switcher. With at least one text, the layout is shown and the first text goes into the
 * switcher's next view. More than one text starts timer-driven rotation, and a coroutine hides
 * everything after five minutes. An empty result just hides the layout.
 */
package app.ui2

import android.view.View
import app.ui2.BoardPresenter as GameMoveTreeTabSegment
import android.widget.TextView
import app.ui3.TextSwitcherTask
import app.util2.Features
import cn.garlavik.aq.module.game.Notice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.Timer

class NoticeListHandler(private val owner: GameMoveTreeTabSegment): Function1<List<Notice>, Unit> {
    override fun invoke(noticeList : List<Notice>) {
        // the notices with a text, in the shown (shuffled) order: the switcher's position names both
        val shown = noticeList.filter { (if (Features.isChinese()) it.content else it.contentEn) != null }.toMutableList()
        Collections.shuffle(shown)
        owner.notices.clear()
        owner.notices.addAll(shown)

        // The !! relies on Features.isChinese() answering as it did in the filter above, which
        // kept only notices whose text for that language is non-null.
        val tipList = shown.map { if (Features.isChinese()) it.content!! else it.contentEn!! }
        if (tipList.isNotEmpty()) {
            owner.noticeLayout.visibility = View.VISIBLE
            owner.noticeSwitcher.setDataList(tipList)
            val switcher = owner.noticeSwitcher
            val nextView = switcher.nextView as TextView
            // Filling the next view and calling showNext() makes the first shuffled text the one
            // displayed, at the same index it has in owner.notices.
            nextView.text = tipList[0]
            nextView.setTextColor(switcher.resources.getColor(2131099689))
            switcher.showNext()
            if (tipList.size > 1) {
                // Start the periodic switching only once per switcher
                val autoSwitcher = owner.noticeSwitcher
                // The Timer is created lazily and reused, and isAutoSwitching stops a second task
                // from being scheduled when notices arrive again, so repeated calls keep a single
                // rotation.
                if (autoSwitcher.timer == null) {
                    autoSwitcher.timer = Timer()
                }
                if (!autoSwitcher.isAutoSwitching) {
                    // The first switch comes after 15000 ms and then every 60000 ms.
                    autoSwitcher.timer?.schedule(TextSwitcherTask(autoSwitcher), 15000L, 60000L)
                    autoSwitcher.isAutoSwitching = true
                }
            } else {
                owner.noticeSwitcher.hide()
            }
            // Each call launches its own coroutine that, after 300000 ms (five minutes), hides the
            // switcher and the layout whether one text or several were shown.
            owner.activity.launch {
                delay(300000L)
                owner.noticeSwitcher.hide()
                owner.noticeLayout.visibility = View.GONE
            }
        } else {
            owner.noticeLayout.visibility = View.GONE
        }
    }
}
