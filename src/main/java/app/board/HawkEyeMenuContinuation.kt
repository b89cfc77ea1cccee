/*
 * Saves the current board as an SGF file on the IO dispatcher and registers it as a HawkEye task.
 * Back on the caller's context, it shows a toast and opens the task list only when the given
 * checkbox is checked.
 */
package app.board

import cn.garlavik.aq.R

import android.content.Intent
import android.widget.CheckBox
import app.main.StorageDirs
import sgf.SgfFiles
import app.util2.BoardUtils
import app.util3.ToastUtil
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore
import cn.garlavik.aq.module.hawkeye.HawkEyeTasksActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun CynoNexMenuBarSegment.HawkEyeMenuContinuation(switchButton: CheckBox) {
    withContext(Dispatchers.IO) {
        // One timestamp goes into both the file name and saveTask, so the file and the task record
        // carry the same time.
        val start = System.currentTimeMillis()
        val boardName = BoardUtils.getSgfFileName(state.gameState.boardView, state.gameState.gameName)
        val path = StorageDirs.directoryFor(6) + boardName + "_" + start + ".sgf"
        val file = File(path)
        // The board view is nullable, so the string handed to writeSgfFile may be null.
        SgfFiles.writeSgfFile(state.gameState.boardView?.toSgfString(state.gameState.commentView, false), file)
        HawkEyeTaskStore.instance.saveTask(file, start)
    }
    // This runs only after the write and saveTask have finished, back on the caller's dispatcher.
    ToastUtil.showToast(activity, R.string.cunyelaa)
    if (switchButton.isChecked) {
        activity.startActivity(Intent(activity, HawkEyeTasksActivity::class.java))
    }
}
