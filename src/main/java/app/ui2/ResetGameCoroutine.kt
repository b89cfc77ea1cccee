/*
 * Loads an SGF file in a coroutine and installs the parsed game into the loader's state. A
 * progress dialog is shown first, parsing runs on the IO dispatcher, and the elapsed milliseconds
 * are logged. The game's title and modified flag are then set, and the starting position is chosen
 * from useRootNode and moveIndex. The dialog is dismissed whether or not a game came back.
 */
package app.ui2

import cn.garlavik.aq.R

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResetGameCoroutine(
    private val owner: SgfFileLoader,
    private val sgfName: String,
    private val title: String?,
    private val markModified: Boolean,
    private val useRootNode: Boolean,
    private val moveIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form SgfFileLoader.loadSgfAsync launches (its last argument is the unused completion). */
    constructor(owner: SgfFileLoader, sgfName: String, title: String?, markModified: Boolean, useRootNode: Boolean, moveIndex: Int, completion: Continuation<*>?) :
        this(owner, sgfName, title, markModified, useRootNode, moveIndex)

    /**
     * The scope argument is ignored; all the work is in run().
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.activity.showProgressDialogWithResId(R.string.module_loading)
        val start = System.currentTimeMillis()
        val game = withContext(Dispatchers.IO) {
            owner.parseSgfFile(sgfName)
        }
        Log.e("GameMenubarSegment", "加载棋谱:${sgfName} 用时:${
            System.currentTimeMillis() - start}")
        // A null game skips every state change, so only the dialog and the log line happen.
        if (game != null) {
            owner.state.apply {
                gameState.sgfName = sgfName
                notifyLoaded()
            }

            game.title = title
            game.markModified = markModified

            // useRootNode takes priority and jumps to the leaf of the root's branch; otherwise a
            // moveIndex of 0 or more loads at that move. For example, false with -1 loads at the
            // root and stays there.
            if (useRootNode) {
                val root = game.rootNode
                owner.state.loadGameAtNode(game, root)
                owner.state.goToBranchLeaf()
            } else if (moveIndex >= 0) {
                owner.state.loadGame(game, moveIndex)
            } else {
                val root = game.rootNode
                owner.state.loadGameAtNode(game, root)
            }
        }
        owner.activity.dismissProgressDialog()
    }
}
