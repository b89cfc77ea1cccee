package app.main

/**
 * A scored position, as the game screen's score panel shows it.
 * Counted (ScoreManager.score, from calculateScore's [ScoreDetails]): the lead under Chinese ([blackScore]), Japanese ([whiteScore]) and
 * ancient, stone-tax ([scoreMargin]) rules, positive when Black wins; the result and the counts of the chosen rule
 * as text; which points hold live stones; and the territory (Float.MAX_VALUE black, -Float.MAX_VALUE white).
 * Estimated (ScoreManager.buildTerritoryResult): the lead and the winning chance as text ([summary], [details])
 * over the engine's ownership map.
 */
class ScoreResult(
    @JvmField val blackScore: Float,
    @JvmField val whiteScore: Float,
    @JvmField val scoreMargin: Float,
    @JvmField val resultText: String,
    @JvmField val detailsText: String,
    @JvmField val aliveMap: BooleanArray?,
    @JvmField val terrainMap: FloatArray
) {
    constructor(summary: String, details: String, terrainMap: FloatArray) :
            this(0F, 0F, 0F, summary, details, null, terrainMap)

    /** The estimate's lead, as [resultText] */
    @JvmField
    val summary: String = resultText

    /** The estimate's winning chance, as [detailsText] */
    @JvmField
    val details: String = detailsText
}
