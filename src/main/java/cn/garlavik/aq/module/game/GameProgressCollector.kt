package cn.garlavik.aq.module.game

import W6.d_2

class GameProgressCollector<T>(activity: GameActivity) : d_2<T> {
    val activity = activity

    override suspend fun b(value: T) {
        (value as Number).toLong()
        activity.segmentOfPanel
    }
}
