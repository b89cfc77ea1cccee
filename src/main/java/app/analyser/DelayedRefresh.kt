package app.analyser

import app.variation.VariationSegment
import com.google.android.gms.internal.ads.pb
import kotlinx.coroutines.flow.FlowCollector

internal class DelayedRefresh(private val facade: GameAnalyserFacade) {
	suspend fun refresh() {
		val flow = pb.k(facade.flow, 200L)
		flow.collect(FacadeRefresher(facade))
	}

	private class FacadeRefresher(private val facade: GameAnalyserFacade) : FlowCollector<Long> {
		override suspend fun emit(value: Long) {
			val mainHandler = facade.mainHandler
			mainHandler.handler.post(mainHandler.createRunnable(VariationSegment(1, facade)))
		}
	}
}
