/*
 * Holds one AnalysisController reference, fixed at construction.
 */
package app.analyser;

public final class EngineHolder {
	public final AnalysisController engine;

	public EngineHolder(AnalysisController engine) {
		this.engine = engine;
	}
}
