/*
 * Collects a flow's values, converting each to Long and reading the activity's segmentOfPanel;
 * non-Number values throw ClassCastException.
 */
package cn.garlavik.aq.module.game

import kotlinx.coroutines.flow.FlowCollector

class GameProgressCollector<T>(activity: GameActivity) : FlowCollector<T> {
    val activity = activity

    override suspend fun emit(value: T) {
        (value as Number).toLong()
        activity.segmentOfPanel
    }
}
