/*
 * A suspend function object that a coroutine launcher can invoke; the work is done by the shareGif
 * extension on the scope it receives.
 */
package tools

import app.base.BaseActivity
import app.main.shareGif
import kotlinx.coroutines.CoroutineScope
import sgf.SgfGame

/** 分享棋谱图片：逐手生成 GIF 后分享 */
class KifuImageShareTask(private val activity: BaseActivity, private val game: SgfGame,
                         private val gifWidth: Int, private val gifHeight: Int, private val delay: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Width, height and frame delay reach shareGif unchanged.
        scope.shareGif(activity, game, gifWidth, gifHeight, delay)
    }
}
