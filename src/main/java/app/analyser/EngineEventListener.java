/*
 * Receives analysis-engine events for one AnalysisController; only resume and update do work, and
 * the start, pause and finish callbacks are empty.
 */
package app.analyser;

import analyser.engine.AnalyseThread;
import analyser.engine.AnalyserListener;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EngineEventListener implements AnalyserListener {
	public final AnalysisController owner;

	public EngineEventListener(AnalysisController owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnalysisStart() {}

	@Override
	public final void onAnalysisPause() {}

	@Override
	public final void onAnalysisResume() {
		AnalysisController owner = this.owner;
		AnalyseThread thread = owner.gameState.engineSession;
		// On resume the engine session's cache is cleared only while it reports it is analysing; a
		// null session is skipped.
		if(thread != null && thread.analysing.get()) {
			thread = owner.gameState.engineSession;
			if(thread != null) {
				thread.clearCache();
			}
		}
	}

	@Override
	public final void onAnalysisUpdate() {
		AnalysisController owner = this.owner;
		MutableStateFlow counter = owner.counter;
		// Each update raises the counter flow by one so its observers see a new value, then
		// keepAiCandidates runs for the controller.
		counter.setValue(((Number)counter.getValue()).longValue() + 1L);
		GameAnalyserFacadeKt.keepAiCandidates(owner);
	}

	@Override
	public final void onAnalysisFinished() {}
}
