/*
 * Gathers single log lines pushed to onLogsUpdated into a bounded in-memory LogList. Each line is
 * sent from its own coroutine into a Channel that holds 16 items. The loader started in init reads
 * that channel as a flow, batches lines with bufferTimeout(16, 400L) and appends each batch to
 * logBuffer. Any line that arrives before load has created logChannel is dropped, because the
 * sender skips a null channel.
 */
package app.ui2

import android.util.Pair
import app.base.ActivityModule
import app.base.BaseActivity
import app.util2.GameStateBuilder
import app.ext.appScope
import app.ext.bufferTimeout
import app.list.LogList
import app.log.LogListener
import cn.garlavik.aq.core.GameController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GameLogTabSegment(
    activity: BaseActivity,
    gameController: GameController?,
) : ActivityModule<GameController>(activity, gameController), LogListener {

    val logBuffer: LogList = LogList()

    init {
        appScope().launch {
            LogFlowLoader().load()
        }
    }

    /**
     * Channel 用于传递 LOG 内容
     */
    var logChannel: Channel<Pair<String, Int>>? = null

    /**
     * 通过 Channel 使用协程 发送 单行日志
     */
    override fun onLogsUpdated(pair: Pair<String, Int>) {
        LogUpdateSender(pair).send()
    }

    /**
     * 从 Channel 中获取 单行LOG 添加到Buffer
     */
    inner class LogFlowLoader {
        /**
         * 从 Channel 中获取值补充到 Buffer
         */
        suspend fun load() {
            logChannel = Channel(16)
            // flowOn moves receiving and batching to Dispatchers.IO. collect, and so every buffer
            // write, still runs in the appScope coroutine.
            logChannel!!.receiveAsFlow()
                .bufferTimeout(16, 400L)
                .flowOn(Dispatchers.IO)
                .collect(LogFlowCollector())
        }

        /**
         * 保证从 Channel 中射过来的数据合法
         */
        inner class LogFlowCollector : FlowCollector<List<Pair<String, Int>>> {
            override suspend fun emit(value: List<Pair<String, Int>>) {
                for (item in value) {
                    // Lines with empty text are skipped and never reach the buffer.
                    if (item.first.isEmpty()) {
                        continue
                    }
                    // The trim runs before each add. At 257 items it removes the 16 oldest,
                    // leaving 241, and the add brings the count to 242, so the buffer never
                    // exceeds 257 items.
                    if (logBuffer.items.size > 256) {
                        logBuffer.items.subList(0, 16).clear()
                    }
                    logBuffer.add(item)
                }
            }
        }
    }


    /**
     * 把这一行LOG 导入Channel 使用协程发出
     */
    inner class LogUpdateSender(val pair: Pair<String, Int>) {
        fun send() {
            appScope().launch {
                // These checks only guard the start. The channel can still close before send runs,
                // and the catch handles that by printing the stack trace.
                if (logChannel != null && !logChannel!!.isClosedForSend) {
                    try {
                        logChannel?.send(pair)
                    } catch (e: ClosedSendChannelException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
