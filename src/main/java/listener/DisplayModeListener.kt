/*
 * Single-method callback that carries the new display mode as an Int.
 */
package listener

/** 显示方式（胜率/目差/计算量等）改变时收到通知 */
interface DisplayModeListener {
    fun onDisplayModeChanged(mode: Int)
}
