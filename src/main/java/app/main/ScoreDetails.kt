package app.main

/**
 * 数子结果（ScoreManager.calculateScore）：中国规则（数子）、日韩规则（数目）、古棋规则（还棋头）下黑方领先的目数
 * （正数黑胜），结果文字、明细文字，各交叉点棋子的死活和归属
 */
class ScoreDetails(
    @JvmField val areaScore: Float,
    @JvmField val territoryScore: Float,
    @JvmField val stoneScore: Float,
    @JvmField val resultText: String,
    @JvmField val detailsText: String,
    @JvmField val aliveMap: BooleanArray,
    @JvmField val terrainMap: FloatArray
)
