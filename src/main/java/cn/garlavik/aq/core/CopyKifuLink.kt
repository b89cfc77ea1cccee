/*
 * Uploads a game record, then copies a link for viewing it to the clipboard and confirms with a
 * toast. The upload runs on the IO dispatcher and finishes before the link is built. The page in
 * the link depends on whether Features reports mainland China.
 */
package cn.garlavik.aq.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.base.BaseActivity
import app.main.sgfUpload
import app.util2.Features
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CopyKifuLink (val id: String, private val gameFacade: GameFacade,
                    private val activity: BaseActivity, val sgf: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke (scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            sgfUpload(id, sgf)
        }
        val link = if (Features.isMainlandChina()) {
            "http://kifu.example/sgf/?id=$id"
        } else {
            "http://kifu.example/sgf/index_en.html?id=$id"
        }
        try {
            val cmb = AhQGoApplication.ContextHolder.getContext().
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("Label", link))
        } catch (e: Exception) {
            // A clipboard failure returns early, so the toast appears only after a successful
            // copy.
            return
        }
        gameFacade.toast(activity, R.string.share_link_tip)
    }
}
