/*
 * A fun interface, so Kotlin callers can pass a lambda.
 */
package listener

/** 对弈中双方连续停一手、对局结束时收到通知 */
fun interface GameOverListener {
    fun onGameOver()
}
