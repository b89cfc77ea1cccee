package app.board

/** The duel screen's variation tab list under the name the screen gives it: AnalysisSetup. */
typealias VariationListSetup = AnalysisSetup
