package app.main

/** The playout doubling advantage a handicap gives the engine: the weight files' bonus by handicap. */
object PdaUtils {
    @JvmStatic
    fun forHandicap(handicap: Int): Float = KataWeightFiles.getBonus(handicap)
}
