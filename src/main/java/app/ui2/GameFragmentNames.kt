package app.ui2

import app.base.BaseActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The opening book as the game-mode segment's settings load it: fetched if missing, then read. */
object GameOpeningBook {
    suspend fun load(activity: BaseActivity) {
        suspendCoroutineUninterceptedOrReturn<Any?> { app.main.OpeningBook.ensureBookDownloaded(activity, it) }
    }

    fun getBook(): go.engine.OpeningBook? = app.main.OpeningBook.loadBook()
}
