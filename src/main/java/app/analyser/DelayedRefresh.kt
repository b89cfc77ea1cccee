/*
 * Debounces the facade's flow by 200 ms and, for each value that survives, posts a
 * VariationSegment runnable with code 1 to the facade's main handler. The emitted Long is ignored,
 * and refresh suspends for as long as the flow keeps running.
 */
package app.analyser

import app.variation.VariationSegment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

internal class DelayedRefresh(private val facade: GameAnalyserFacade) {
	suspend fun refresh() {
		val flow = facade.flow.debounce(200L)
		flow.collect(FacadeRefresher(facade))
	}

	private class FacadeRefresher(private val facade: GameAnalyserFacade) : FlowCollector<Long> {
		override suspend fun emit(value: Long) {
			val mainHandler = facade.mainHandler
			mainHandler.handler.post(mainHandler.createRunnable(VariationSegment(1, facade)))
		}
	}
}
