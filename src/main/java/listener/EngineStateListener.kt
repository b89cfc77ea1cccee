package listener

/** 引擎状态：0 载入对局后开始，1 暂停 */
interface EngineStateListener {
    fun onEngineStateChanged(state: Int)
}
