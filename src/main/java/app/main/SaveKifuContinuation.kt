/*
 * Writes an SGF game to a content URI on the IO dispatcher, then shows a success or failure toast
 * and, on success, dismisses the dialog and passes the URI path to the callback.
 */
package app.main

import cn.garlavik.aq.R

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.base.BaseActivity
import app.util3.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sgf.SgfFiles
import sgf.SgfGame
import java.io.FileOutputStream

/**
 * A suspend function, so it must be called from a coroutine; the toast, dismiss and callback run
 * on the caller's context after the write returns.
 */
suspend fun saveKifuContinuation(activity: BaseActivity, dialog: AlertDialog, uri: Uri, kifu: SgfGame, callback: (String) -> Unit) {
  val saveSuccess = withContext(Dispatchers.IO) {
    try {
    val pfd = activity.contentResolver.openFileDescriptor(uri, "w")
    if (pfd != null) {
      // `use` closes the stream and the descriptor even when writing throws.
      pfd.use { pfdItem ->
        FileOutputStream(pfdItem.fileDescriptor).use { writer ->
          try {
            SgfFiles.writeToStream(kifu, writer)
            true
          } catch (e: Exception) {
            e.printStackTrace()
            false
          }
        }
      }
    } else false
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }
  if (saveSuccess) {
    ToastUtil.showToast(activity, R.string.save_success)
    dialog.dismiss()
    // The callback gets the URI's path, or an empty string when the URI has none.
    callback(uri.path ?: "")
  } else {
    ToastUtil.showToast(activity, R.string.save_failed)
  }
}
