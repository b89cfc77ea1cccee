package gameui

import game.startup.GameInitCoroutine
import kotlinx.coroutines.CoroutineScope

/** The game screen's start-up work on the IO dispatcher (GameActivity's init coroutine). */
@Suppress("UNCHECKED_CAST")
fun PreloadTask(arity: Int): suspend CoroutineScope.() -> Unit =
    GameInitCoroutine(arity, null) as suspend CoroutineScope.() -> Unit
