/*
 * Waits for the delay held in the shared reference, then updates the heat map only if the analyser
 * is still analysing. The delay is read once, when run starts; the move references are passed on
 * to updateHeatMap.
 */
package app.analyser

import cn.garlavik.aq.core.analyser.AnalyseMove
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class HeatMapUpdateJob(
    private val delay: Ref.LongRef,
    private val facade: GameAnalyserFacade,
    private val move: Ref.ObjectRef<AnalyseMove>,
    private val moves: Ref.ObjectRef<List<AnalyseMove>>
) {
	suspend fun run() {
		delay(delay.element)
		if (facade.analyser.isAnalysing()) {
			GameAnalyserFacade.updateHeatMap(facade, move, moves)
		}
	}
}
