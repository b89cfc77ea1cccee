/*
 * Holds one advanced-prediction puzzle that Gson fills from snake_case JSON keys: board position,
 * recent moves, graded answer move sets and the side to play. Setters are private, so values come
 * only from deserialization. Equality and hashing compare every array by content plus pla, and
 * toString shows only the position.
 */
package cn.garlavik.aq.module.guess

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 进阶预测-难题
 */
class ProPredictGame : Serializable {

    /**
     * The default is a one-element array holding 361, not an array of 361 elements, because
     * intArrayOf takes elements.
     */
    @field:SerializedName("position")
    var position = intArrayOf(361)
        private set

    @field:SerializedName("last_moves")
    var lastMoves = intArrayOf()
        private set

    @field:SerializedName("correct_net_moves")
    var correctNetMoves = intArrayOf()
        private set

    @field:SerializedName("next_moves")
    var nextMoves = intArrayOf()
        private set

    @field:SerializedName("small_credit_moves")
    var smallCreditMoves = intArrayOf()
        private set

    @field:SerializedName("medium_credit_moves")
    var mediumCreditMoves = intArrayOf()
        private set

    @field:SerializedName("big_credit_moves")
    var bigCreditMoves = intArrayOf()
        private set

    @field:SerializedName("pla")
    var pla = 1 // 执手
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Compares exact classes rather than using is, so an instance of a subclass never equals a
        // ProPredictGame.
        if (other?.javaClass != ProPredictGame::class.java) {
            return false
        }

        other as ProPredictGame

        // contentEquals compares elements, whereas == on arrays would compare only identity.
        if (!position.contentEquals(other.position)) return false
        if (!lastMoves.contentEquals(other.lastMoves)) return false
        if (!correctNetMoves.contentEquals(other.correctNetMoves)) return false
        if (!nextMoves.contentEquals(other.nextMoves)) return false
        if (!smallCreditMoves.contentEquals(other.smallCreditMoves)) return false
        if (!mediumCreditMoves.contentEquals(other.mediumCreditMoves)) return false
        if (!bigCreditMoves.contentEquals(other.bigCreditMoves)) return false
        if (pla != other.pla) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with the 31 multiplier, so equal puzzles always produce
        // equal hashes.
        var result = position.contentHashCode()
        result = 31 * result + lastMoves.contentHashCode()
        result = 31 * result + correctNetMoves.contentHashCode()
        result = 31 * result + nextMoves.contentHashCode()
        result = 31 * result + smallCreditMoves.contentHashCode()
        result = 31 * result + mediumCreditMoves.contentHashCode()
        result = 31 * result + bigCreditMoves.contentHashCode()
        result = 31 * result + pla
        return result
    }

    override fun toString(): String {
        // Only the position is printed, so two puzzles with the same board but different moves
        // print the same text.
        return "ProPredictGame(position=${position.contentToString()})"
    }

    /** 职业棋手实际下出的后续着手（next_moves），分享变化图时从执手方起黑白交替摆出 */
    val actualMoves: IntArray
        get() = nextMoves
}
