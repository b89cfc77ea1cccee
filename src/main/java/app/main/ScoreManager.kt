/*
 * Counts a Go position under three rule sets and drives a lazily started KataGo analysis thread to
 * get an ownership map for the current move. calculateScore flood-fills a GoBoard grid into
 * stones, territory and shared points, then derives an area score, a territory-style score and a
 * score with a two-stone tax per group, plus text for the chosen rule. startAnalysis stops and
 * clears any running analysis, stores the result callback, sends engine parameters read from the
 * SgfGame and replays the game tree into a GameController. While lastStartTime is set by onStart,
 * onAnalysisUpdate waits for ownership data plus 20 playouts or one second, then stops the engine
 * and passes the map to the callback. updateChainStatus and buildTerritoryResult turn that map
 * into chain life and death and into lead and win-rate text.
 */
package app.main

import android.text.TextUtils
import android.util.Log
import analyser.engine.AnalyseCache
import analyser.engine.AnalyseThread
import analyser.engine.AnalyserListener
import app.imageutil.BoardCoords
import app.engine.kata.KataEngineClient
import app.options.KataAnalysisOptions
import sgf.SgfGame
import sgf.SgfNode2
import app.util.GoUtils
import app.util2.Format
import app.util3.ColorNames
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.R
import cn.garlavik.aq.core.analyser.AnalyseMove
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove
import go.board.BoardCellSnapshot
import go.board.GoBoard
import go.board.ui.BoardStateAdapter
import go.board.ui.GameController
import go.engine.Board
import go.engine.BoardPoint
import go.engine.Candidate

object ScoreManager : ScoreAnalysisListener {
    private const val TAG = "ScoreManager"
    /**
     * Byte color codes compared with Board colors, chain colors and nextPlayerColor(). Black is
     * positive throughout: black territory is marked +Float.MAX_VALUE in calculateScore, and the
     * ownership grids are read with positive values meaning black.
     */
    private const val BLACK: Byte = 1
    private const val WHITE: Byte = -1

    /**
     * Set by onStart and cleared to 0 by onReset. onAnalysisUpdate ignores every update while it
     * is 0 and measures its one-second cutoff from it.
     */
    private var lastStartTime: Long = 0

    /**
     * A no-op by default. startAnalysis replaces it and resetAnalysis puts the no-op back, so
     * results that arrive after a reset are dropped.
     */
    private var resultCallback: ((FloatArray, LeelaAnalyseMove) -> Unit) = { _, _ -> }

    /**
     * Built on the first access to kataEngine. The cast there throws ClassCastException if
     * createConfig returns anything other than a LocalKataConfig.
     */
    private val kataConfig = lazy {
        KataWeightFiles.createConfig(3)
    }
    /**
     * Created only when gameState is first read. It needs the application instance and the native
     * library directory path at that moment.
     */
    private val kataEngine = lazy {
        KataEngineClient(
            AhQGoApplication.instance,
            kataConfig.value as LocalKataConfig,
            nativeSoDirName.value.absolutePath,
            KataAnalysisOptions()
        )
    }
    /**
     * The first read of game builds the thread with ownership output enabled. It points the engine
     * at the thread's own cache before start2() runs, then registers this object as the listener.
     * None of the listener callbacks below can fire before something touches game.
     */
    private val gameState = lazy {
        AnalyseThread().apply {
            ownership = true
            primaryEngine = kataEngine.value
            primaryEngine.cache = this.cache
            start2()
            addMoveListener(this@ScoreManager)
        }
    }

    /**
     * Every use of game goes through this getter, so the first use triggers the whole lazy chain:
     * config, then engine, then thread.
     */
    private val game: AnalyseThread
        get() = gameState.value

    /**
     * A cache kept apart from game.cache. startAnalysis and resetAnalysis clear it, while
     * onAnalysisUpdate reads game.cache.
     */
    private val analysisState = lazy {
        AnalyseCache()
    }

    // 按中国规则、日韩规则、古棋规则分别数子并计算胜负
    private fun calculateScore(
        board: Board,
        scoringRule: String,
        komi: Float
    ): ScoreDetails {
        // Assumes a square board. Cells are indexed as x + y * width, so on 19×19 count is 361 and
        // point (3,2) maps to index 41.
        val width = board.boardSize
        val count = width * width
        // 是否存活
        val alive = BooleanArray(count)

        // An empty point counts as alive. A stone counts as alive only if its chain's isAlive flag
        // is set, so this map reflects whatever updateChainStatus or other code last wrote to
        // those flags.
        for (y in 0 until width) {
            for (x in 0 until width) {
                val chain = board.getChainAt(BoardPoint(x, y))
                alive[x + y * width] = chain == null || chain.isAlive
            }
        }

        val goBoard = GoBoard(board)
        // Throws if message is not a BoardCellSnapshot. The rows are indexed [y][x], and the tally
        // further down reads this same grid for 'B', 'b', 'W', 'w' and 'm'.
        val clearBorad = (goBoard.message as BoardCellSnapshot).cells
        for (y in 0 until goBoard.size) {
            for (x in 0 until goBoard.size) {
                // Only cells still 'E' in this grid start a region test. Three tests run in order:
                // touching both colors, then touching black, then touching white. Each later test
                // runs only if mixBoard at (x,y) is still 'E'.
                if (clearBorad[y][x] == 'E') {
                    val mixBoard = (goBoard.payload as BoardCellSnapshot).cells
                    if (mixBoard[y][x] == 'E') {
                        // One-element arrays act as out-parameters that the flood call sets when
                        // the region touches a stone of that color.
                        val hitB = BooleanArray(1)
                        val hitW = BooleanArray(1)
                        goBoard.floodEmptyTouchingBoth(x, y, hitB, hitW)
                        // Every 'e' in mixBoard is turned back to 'E' after each flood, so the
                        // next test or start cell can walk those cells again.
                        for (fy in 0 until goBoard.size) {
                            for (fx in 0 until goBoard.size) {
                                if (mixBoard[fy][fx] == 'e') mixBoard[fy][fx] = 'E'
                            }
                        }
                        // A region reached from both colors is marked as middle (shared) area. The
                        // black-only and white-only tests below only get their turn if the cell is
                        // still 'E' afterwards.
                        if (hitB[0] && hitW[0]) goBoard.markMiddleArea(x, y)
                    }
                    if (mixBoard[y][x] == 'E') {
                        // hit black?
                        val hitB = BooleanArray(1)
                        goBoard.floodEmptyTouchingBlack(x, y, hitB)
                        for (fy in 0 until goBoard.size) {
                            for (fx in 0 until goBoard.size) {
                                if (mixBoard[fy][fx] == 'e') mixBoard[fy][fx] = 'E'
                            }
                        }
                        if (hitB[0]) goBoard.markBlackArea(x, y)
                    }
                    if (mixBoard[y][x] == 'E') {
                        val foundWhite = BooleanArray(1)
                        goBoard.floodEmptyTouchingWhite(x, y, foundWhite)
                        for (fy in 0 until goBoard.size) {
                            for (fx in 0 until goBoard.size) {
                                if (mixBoard[fy][fx] == 'e') mixBoard[fy][fx] = 'E'
                            }
                        }
                        if (foundWhite[0]) goBoard.markWhiteArea(x, y)
                    }
                }
            }
        }

        // The capture counts swap sides here: blackCaptures takes board.whiteCaptures and vice
        // versa. Both are only written to the log.
        val histStr = clearBorad
        val blackCaptures = board.whiteCaptures
        val whiteCaptures = board.blackCaptures


        // A fresh board that receives a stone for every 'B', 'b', 'W' and 'w' point. A group
        // together with the territory next to it forms one chain here, and its chain count drives
        // the tax below.
        val snapBoard = Board(width)
        var cnBlackArea = 0
        var cnWhiteArea = 0
        var cnSharedArea = 0
        var jpBlackStones = 0
        var jpWhiteStones = 0
        var jpBlackArea = 0
        var jpWhiteArea = 0
        var jpBlackDeadStones = 0
        var jpWhiteDeadStones = 0
        // Terrain map returned to callers. It stays 0 everywhere except territory points, which
        // get +MAX_VALUE for black and -MAX_VALUE for white.
        val result = FloatArray(count)

        for (y in 0 until width) {
            for (x in 0 until width) {
                // 'B' and 'W' are stones counted in both area and stone counters. 'b' and 'w' are
                // territory, and they count a dead stone when the original board has the opposite
                // color there. 'm' only raises the shared count. Any other character, such as a
                // leftover 'E', is counted nowhere.
                val c = histStr[y][x]
                when {
                    c == 'B' -> {
                        cnBlackArea++
                        jpBlackStones++
                        snapBoard.addStone(Candidate().apply {
                            color = BLACK
                            point = BoardPoint(x, y)
                        })
                    }

                    c == 'b' -> {
                        jpBlackArea++
                        val stoneColor = board.colorAt(BoardPoint(x, y))
                        cnBlackArea++
                        if (stoneColor == WHITE)  jpWhiteDeadStones++
                        // 黑地记为最大值，白地记为负最大值
                        result[x + y * width] = Float.MAX_VALUE
                        snapBoard.addStone(Candidate().apply {
                            color = BLACK
                            point = BoardPoint(x, y)
                        })
                    }

                    c == 'W'-> {
                        cnWhiteArea++
                        jpWhiteStones++
                        snapBoard.addStone(Candidate().apply {
                            color = WHITE
                            point = BoardPoint(x, y)
                        })
                    }
                    c == 'w'-> {
                        cnWhiteArea++
                        jpWhiteArea++
                        val stoneColor = board.colorAt(BoardPoint(x, y))
                        if (stoneColor == BLACK)  jpBlackDeadStones++
                        // 黑地记为最大值，白地记为负最大值
                        result[x + y * width] = -Float.MAX_VALUE
                        snapBoard.addStone(Candidate().apply {
                            color = WHITE
                            point = BoardPoint(x, y)
                        })
                    }

                    c == 'm' -> {
                        cnSharedArea++
                    }
                }
            }
        }
        // 古棋规则：每块棋计两子的棋头税
        var acBlackTax = 0
        // Each chain on snapBoard adds 2 to its color's tax, and any non-BLACK chain is charged to
        // white. For example, 3 black groups and 2 white groups give acBlackTax 6 and acWhiteTax
        // 4.
        var acWhiteTax = 0
        for (chain in snapBoard.chains) {
            if (chain.color == BLACK) acBlackTax += 2
            else acWhiteTax += 2
        }

        // Decides who fills the last shared point. Black to play with 3 shared points gives true,
        // and with 2 gives false. White to play with 3 gives false, and with 0 gives true.
        val cnLastIsBlack: Boolean = if (board.nextPlayerColor() == BLACK) {
            cnSharedArea % 2 != 0
        } else {
            cnSharedArea % 2 == 0
        }
        // Only an odd shared count moves the score: +1 if black fills last, -1 if white does. With
        // an even count this is 0 even when cnLastIsBlack is true.
        val cnLastRecoup = if ((cnSharedArea % 2 != 0)) {
            if (cnLastIsBlack) 1
            else -1
        } else 0

        // The Int difference minus the Float komi gives a Float. For example, B=185 and W=176 with
        // komi 7.5 and one shared point with black to play give (9 - 7.5 + 1) / 2 = 1.25.
        val cnScore = (cnBlackArea - cnWhiteArea - komi + cnLastRecoup) / 2

        // Uses the area counts, not the jp* counters, and is not halved. It takes 1 off whenever
        // cnLastIsBlack is true, whatever the parity. With the same numbers: 9 - 7.5 - 1 = 0.5.
        val jpScore: Float =
            (cnBlackArea - cnWhiteArea - komi - if (cnLastIsBlack) 1 else 0).toFloat()

        // Same as cnScore but with each side's group tax subtracted. With taxes 6 and 4 the
        // example becomes (2.5 - 6 + 4) / 2 = 0.25.
        val acScore: Float =
            (cnBlackArea - cnWhiteArea - komi + cnLastRecoup - acBlackTax + acWhiteTax) / 2f

        // The log block below records the intermediate counts and each rule's verdict. It has no
        // effect on the returned value.
        Log.i(TAG, "cnBlackArea:$cnBlackArea")
        Log.i(TAG, "cnWhiteArea:$cnWhiteArea")
        Log.i(TAG, "cnSharedArea:$cnSharedArea")
        Log.i(TAG, "cnLastIsBlack:$cnLastIsBlack")
        Log.i(TAG, "cnLastRecoup:$cnLastRecoup")
        Log.i(
            TAG,
            "中国规则:\n" + if (cnScore > 0F) ColorNames.getString(
                R.string.score_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                cnScore
            ) else if (cnScore < 0F) ColorNames.getString(
                R.string.score_id,
                ColorNames.getString(R.string.winWhite),
                -cnScore
            ) else ColorNames.getString(R.string.ScoreIsZero)
        )
        Log.i(TAG, "jpBlackStones:$jpBlackStones")
        Log.i(TAG, "jpWhiteStones:$jpWhiteStones")
        Log.i(TAG, "jpBlackArea:$jpBlackArea")
        Log.i(TAG, "jpWhiteArea:$jpWhiteArea")
        Log.i(TAG, "jpBlackCaptures:$blackCaptures")
        Log.i(TAG, "jpWhiteCaptures:$whiteCaptures")
        Log.i(TAG, "jpBlackDeadStones:$jpBlackDeadStones")
        Log.i(TAG, "jpWhiteDeadStones:$jpWhiteDeadStones")
        Log.i(
            TAG, "日韩规则:\n" + if (jpScore > 0F) ColorNames.getString(
                R.string.score_jp_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                jpScore
            ) else if (jpScore < 0F) ColorNames.getString(
                R.string.score_jp_id,
                ColorNames.getString(R.string.winWhite),
                -jpScore
            ) else ColorNames.getString(R.string.ScoreIsZero)
        )

        Log.i(TAG, "acBlackTax:$acBlackTax")
        Log.i(TAG, "acWhiteTax:$acWhiteTax")
        Log.i(
            TAG,
            "古棋规则:\n" + if (acScore > 0F) ColorNames.getString(
                R.string.score_ancient_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                acScore
            ) else if (acScore < 0F) ColorNames.getString(
                R.string.score_ancient_id,
                ColorNames.getString(R.string.winWhite),
                -acScore
            ) else ColorNames.getString(R.string.ScoreIsZero)
        )



        // "japanese" selects jpScore and "stone-scoring" selects acScore, while any other string
        // falls back to cnScore. A positive score names black with the value, a negative one names
        // white with its magnitude, and exactly 0 uses the ScoreIsZero text.
        val score: String = when (scoringRule) {
            "japanese" -> if (jpScore > 0F) ColorNames.getString(
                R.string.score_jp_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                jpScore
            ) else if (jpScore < 0F) ColorNames.getString(
                R.string.score_jp_id,
                ColorNames.getString(R.string.winWhite),
                -jpScore
            ) else ColorNames.getString(R.string.ScoreIsZero)

            "stone-scoring" -> if (acScore > 0F) ColorNames.getString(
                R.string.score_ancient_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                acScore
            ) else if (acScore < 0F) ColorNames.getString(
                R.string.score_ancient_id,
                ColorNames.getString(R.string.winWhite),
                -acScore
            ) else ColorNames.getString(R.string.ScoreIsZero)

            else -> if (cnScore > 0F) ColorNames.getString(
                R.string.score_id,
                ColorNames.getString(
                    R.string.WinBlack
                ),
                cnScore
            ) else if (cnScore < 0F) ColorNames.getString(
                R.string.score_id,
                ColorNames.getString(R.string.winWhite),
                -cnScore
            ) else ColorNames.getString(R.string.ScoreIsZero)

        }
        val numResourceId = when (scoringRule) {
            "japanese" -> R.string.scorce_detail_jp_numcode
            "stone-scoring" -> R.string.scorce_detail_ancient_numcode
            else -> R.string.scorce_detail_numcode
        }
        // For stone-scoring the tax is halved back into a group count, so acBlackTax 6 is shown as
        // 3. The japanese text uses only the territory counts.
        val scoreNum: String = when (scoringRule) {
            "japanese" -> ColorNames.getString(
                numResourceId,
                jpBlackArea,
                jpWhiteArea
            )

            "stone-scoring" -> ColorNames.getString(
                numResourceId,
                cnBlackArea,
                acBlackTax / 2,
                cnWhiteArea,
                acWhiteTax / 2
            )

            else -> ColorNames.getString(numResourceId, cnBlackArea, cnWhiteArea)
        }

        // The texts and both maps go back together with all three numeric scores, so callers can
        // switch rules without recounting.
        return ScoreDetails(cnScore, jpScore, acScore, score, scoreNum, alive, result)

    }


    private fun logTerritory(territory: FloatArray, board: Board) {
        val sb = StringBuilder()
        sb.append("形势图:\n")
        val boardSize = board.boardSize
        for (y in 0 until boardSize) {
            for (x in 0 until boardSize) {
                val own = territory[x + y * boardSize]
                // A non-negative value gets an extra leading space so its column lines up with the
                // minus sign of negative values.
                if (own >= 0) sb.append(" ")
                sb.append(Format.formatFloat(own, 2)).append(", ")
            }
            sb.append("\n")
        }

        sb.append("\n")
        // Second grid. A value of 0.5 or more is black-owned and -0.5 or less is white-owned. In
        // those zones an empty point gets a filled or hollow square, a stone of the owning color
        // gets its own symbol, and a stone of the other color gets x.
        for (y in 0 until boardSize) {
            for (x in 0 until boardSize) {
                val own = territory[x + y * boardSize]
                when {
                    own >= 0.5 -> {
                        val chain = board.getChainAt(BoardPoint(x, y))
                        when {
                            chain == null -> sb.append(" □")
                            chain.color == WHITE -> sb.append(" x")
                            else -> sb.append(" ○")
                        }
                    }
                    own <= -0.5 -> {
                        val chain = board.getChainAt(BoardPoint(x, y))
                        when {
                            chain == null -> sb.append(" ■")
                            chain.color == BLACK -> sb.append(" x")
                            else -> sb.append(" ●")
                        }
                    }
                    else -> {
                        // In the uncertain band an empty point prints '.'. A stone keeps its
                        // symbol only when the value leans toward its color. Exactly 0 on a stone,
                        // or a lean against it, prints x.
                        val chain = board.getChainAt(BoardPoint(x, y))
                        when {
                            chain == null -> sb.append(" .")
                            own > 0 && chain.color != WHITE -> {
                                sb.append(" ○")
                            }
                            own < 0 && chain.color != BLACK -> {
                                sb.append(" ●")
                            }
                            else -> sb.append(" x")

                        }
                    }
                }
            }
            sb.append("\n")
        }
        sb.append("\n")
        Log.i(TAG, sb.toString())
    }

    private fun buildTerritoryResult(territory: FloatArray,lm: LeelaAnalyseMove,board: Board, scoringRule: String): ScoreResult {
        val boardSize = board.boardSize
        // 活棋所在点清零，死子所在点记为其颜色对应的值
        for (chain in board.chains) {
            if (chain.isAlive) {
                for (stone in chain.stones) {
                    val point = stone.point
                    val index: Int = point.x + point.y * boardSize
                    if (index >= 0) territory[index] = 0F
                }
            } else {
                val value = BoardCoords.colorValue(chain.color).toFloat()
                for (stone in chain.stones) {
                    val point = stone.point
                    val index: Int = point.x + point.y * boardSize
                    if (index >= 0) territory[index] = value
                }
            }
        }

        val colorAreaRes: Int = 2131886200
        val colorAreaResJp: Int = 2131886201
        val colorAreaResWhite: Int = 2131887164
        val colorAreaResWhiteJp: Int = 2131887165
        // A positive mAreas favours the side to move. Each branch below picks a black or white
        // template from that side and sign and flips a negative lead to its magnitude. A lead of
        // exactly 0 goes to the else branch.
        val leadAreaValue = lm.mAreas
        val resId: Int
        val winnerAreaDesc: String = when (board.nextPlayerColor()) {
            BLACK -> {
                when {
                    leadAreaValue > 0F -> {
                        // Only "japanese" shows the lead unchanged. Every other rule halves it, so
                        // mAreas 5 with black to play under the default rule prints 2.5 with
                        // colorAreaRes.
                        resId = when (scoringRule) {
                            "japanese" -> colorAreaResJp
                            else -> colorAreaRes
                        }
                        val jpLead: Float = when (scoringRule) {
                            "japanese" -> leadAreaValue
                            else -> leadAreaValue / 2
                        }
                        ColorNames.getString(resId, Format.formatFloatAndRemoveZero(jpLead, 2))
                    }
                    else -> {
                        resId = when (scoringRule) {
                            "japanese" -> colorAreaResWhiteJp
                            else -> colorAreaResWhite
                        }
                        val jpLead: Float = when (scoringRule) {
                            "japanese" -> -leadAreaValue
                            else -> -leadAreaValue / 2
                        }

                        ColorNames.getString(
                            resId,
                            Format.formatFloatAndRemoveZero(jpLead, 2)
                        )

                    }
                }
            }
            else -> {
                when {
                    leadAreaValue > 0F -> {
                        resId = when (scoringRule) {
                            "japanese" -> colorAreaResWhiteJp
                            else -> colorAreaResWhite
                        }
                        val jpLead: Float = when (scoringRule) {
                            "japanese" -> leadAreaValue
                            else -> leadAreaValue / 2
                        }
                        ColorNames.getString(
                            resId,
                            Format.formatFloatAndRemoveZero(
                                jpLead,
                                2
                            )
                        )
                    }
                    else -> {
                        resId = when (scoringRule) {
                            "japanese" -> colorAreaResJp
                            else -> colorAreaRes
                        }
                        val jpLead: Float = when (scoringRule) {
                            "japanese" -> -leadAreaValue
                            else -> -leadAreaValue / 2
                        }
                        ColorNames.getString(
                            resId,
                            Format.formatFloatAndRemoveZero(
                                jpLead,
                                2
                            )
                        )
                    }
                }
            }
        }

        val colorWinnerRes: Int = 2131886203
        val colorWinnerResWhite: Int = 2131887167


        // The winner side is chosen from the sign of mAreas, not from mValue. A percentage of
        // mValue × 100 is shown when the lead is positive, otherwise (1 - mValue) × 100. For
        // example, mValue 0.8, a positive lead and black to play give 80 with colorWinnerRes.
        val winnerDesc: String =
            when (board.nextPlayerColor()) {
                BLACK -> {
                    when {
                        leadAreaValue > 0F -> {
                            val jpLead: Float =
                                lm.mValue.times(
                                    100
                                )
                            ColorNames.getString(
                                colorWinnerRes,
                                Format.formatFloatAndRemoveZero(
                                    jpLead,
                                    2
                                )
                            )
                        }
                        else -> {
                            val jpLead: Float =
                                (1 - lm.mValue).times(
                                    100
                                )
                            ColorNames.getString(
                                colorWinnerResWhite,
                                Format.formatFloatAndRemoveZero(
                                    jpLead,
                                    2
                                )
                            )
                        }
                    }
                }
                else -> {
                    when {
                        leadAreaValue > 0F -> {
                            val jpLead: Float =
                                lm.mValue.times(
                                    100
                                )
                            ColorNames.getString(
                                colorWinnerResWhite,
                                Format.formatFloatAndRemoveZero(
                                    jpLead,
                                    2
                                )
                            )
                        }
                        else -> {
                            val jpLead: Float =
                                (1 - lm.mValue).times(
                                    100
                                )
                            ColorNames.getString(
                                colorWinnerRes,
                                Format.formatFloatAndRemoveZero(
                                    jpLead,
                                    2
                                )
                            )
                        }
                    }
                }
            }
        // Carries the two texts and the territory array that was modified above.
        return ScoreResult(winnerAreaDesc,winnerDesc,territory)
    }




    // 根据形势图判定每块棋的死活
    @JvmStatic
    fun updateChainStatus(territory: FloatArray, board: Board) {
        for (chain in board.chains) {
            // A chain's status is read from the ownership at its first stone only. first() throws
            // on a chain with no stones.
            val bp: BoardPoint = chain.stones.first().point
            val index: Int = bp.x + bp.y * board.boardSize
            if (index >= 0) {
                val own: Float = territory[index]
                val lastMove = board.lastMove()
                // Without any move this is WHITE only when there is no handicap and black plays
                // first; otherwise it is BLACK. With moves it is the color of the last move.
                val winnerColor: Byte =
                    if (lastMove == null) if (board.handicap == 0 && board.blackFirst) WHITE else BLACK else lastMove.move.color

                // After a black move a chain lives only if the ownership sign matches its color,
                // so 0 means dead. After any other color's move a chain dies only if the ownership
                // strictly opposes it, so 0 means alive.
                chain.isAlive = when {
                    winnerColor == BLACK -> {
                        when {
                            chain.color == BLACK && own > 0F -> {
                                true
                            }
                            chain.color == WHITE && own < 0F -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }
                    }
                    chain.color == WHITE && own > 0F -> {
                        false
                    }
                    chain.color == BLACK && own < 0F -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
        }
    }


    @JvmStatic
    fun startAnalysis(
        game: SgfGame,
        currentNode: SgfNode2,
        board: Board,
        resCallback: ((FloatArray, LeelaAnalyseMove) -> Unit)
    ) {
        val stoneCount = board.stones.size
        // Read before the controller replays the tree, and handed to setColorToPlay at the very
        // end. onAnalysisUpdate uses that color to decide whether to negate the ownership values.
        val currentColor = board.nextPlayerColor()
        // 先清空分析结果
        this.game.clearAnalysis()
        // 停止当前分析
        this.game.finishAnalysis(true)

        val cache = analysisState.value
        cache.clear()


        // Stored before the engine is restarted or re-parameterised, so the first update of the
        // new search already reaches this callback.
        this.resultCallback = resCallback

        // 读取分析配置
        game.readInt()
        game.readInt()
        val visits = game.readInt()
        val fpuReduction = game.readFloat()
        val analysisOptions = game.readString()
        val handicap = game.readHandicap()

        // A finished thread is restarted if needed and gets all three parameters. A running one
        // gets only the values that differ from the engine's current ones, and fpuReduction is
        // compared with plain Float inequality.
        if (this.game.isDone) {
            // 如果分析引擎停止运行，重新启动引擎
            if (!this.game.isRunning) this.game.start2()
            this.game.setPlayouts(visits)
            this.game.sendRaw(analysisOptions)
            this.game.setFloatParam(fpuReduction)
        } else {
            // 参数不相等时才重新设置
            if (visits != this.game.primaryEngine.playouts) this.game.setPlayouts(visits)
            if (analysisOptions != this.game.primaryEngine.stringParam) this.game.sendRaw(
                analysisOptions
            )
            if (fpuReduction != this.game.primaryEngine.floatParam) this.game.setFloatParam(fpuReduction)
        }
        // 棋谱中没有让子信息时，补上让子点
        val preRollAnalysis: String? = game.getProperty("AB")
        // TextUtils.isEmpty is true for both null and "", so a game with no AB property at all
        // also gets the handicap points written.
        if (TextUtils.isEmpty(preRollAnalysis)) {
            val points = GoUtils.getHandicapPoints(visits, handicap)
            for (point in points) {
                game.putProperty(
                    "AB",
                    SgfNode2.pointToString(intArrayOf(point.x, point.y))
                )
            }
        }
        // A new controller is built on every call. Its state listener is attached to this.game and
        // the controller's board before goToPreviousMove(), so that navigation step is reported to
        // the listener.
        val controller =
            GameController()
        val root = game.toTree(currentNode)
        controller.attachTree(root)
        controller.setStateListener(BoardStateAdapter(this.game, controller.board))
        controller.goToPreviousMove()


        this.game.setColorToPlay(currentColor)
    }

    fun resetAnalysis() {
        // 取消结果回调
        this.resultCallback = { _, _ -> }
        // 如果当前节点正在运行分析，首先移除分析结果
        this.game.clearAnalysis()
        // 中断后台分析
        this.game.finishAnalysis(true)
        val cache = analysisState.value
        cache.clear()
    }

    override fun onStart() {
        // Starts the clock for the one-second cutoff and enables onAnalysisUpdate, which does
        // nothing while this is 0.
        lastStartTime = System.currentTimeMillis();
    }

    override fun onStop() {

    }

    override fun onPause() {
    }

    override fun onAnalysisUpdate() {
        val now = System.currentTimeMillis();
        // The first snapshot entry is treated as the best move. Its playouts decide the cutoff
        // together with the elapsed time.
        val msgs: List<AnalyseMove> = game.cache.snapshotMoves();
        if (msgs.isNotEmpty()&&lastStartTime>0 ) {
            val bestMessage: AnalyseMove = msgs.get(0)
            if (bestMessage !is LeelaAnalyseMove) return
            // Ownership arrives as strings. A null list keeps the analysis running, while an empty
            // or unparsable entry becomes 0 below.
            val bt = game.cache.ownershipValues
            // 有形势数据，且计算量达到 20 或持续分析达到 1 秒时结束分析
            if (bt != null && (bestMessage.mPlayouts >= 20 || now - lastStartTime >= 1000)) {
                // 如果当前节点正在运行分析，首先移除分析结果
                game.clearAnalysis()
                game.finishAnalysis(true)

                // With black to play the values pass through unchanged. Otherwise each one is
                // negated, so "0.7" becomes -0.7 and a failed parse becomes -0F.
                if (game.colorToPlay==BLACK) {
                    val data: List<Float> = bt.map {
                        if (!TextUtils.isEmpty(it)) {
                            try {
                                it.toFloat()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                0F
                            }
                        } else {
                            0F
                        }
                    }
                    resultCallback.invoke(data.toFloatArray(),bestMessage)
                }else{
                    val data: List<Float> = bt.map {
                        -if (!TextUtils.isEmpty(it)) {
                            try {
                                it.toFloat()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                                0F
                            }
                        } else {
                            0F
                        }
                    }
                    resultCallback.invoke(data.toFloatArray(),bestMessage)
                }
            }

        }
    }

    override fun onReset() {
        // Clearing the time makes onAnalysisUpdate ignore updates until the next onStart.
        lastStartTime = 0;
    }

    /** [calculateScore] for the score panels */
    @JvmStatic
    fun score(board: Board, scoringRule: String, komi: Float): ScoreResult {
        // Runs the same counting as countScore and repacks all seven fields into a ScoreResult.
        val details = calculateScore(board, scoringRule, komi)
        return ScoreResult(
            details.areaScore, details.territoryScore, details.stoneScore,
            details.resultText, details.detailsText, details.aliveMap, details.terrainMap
        )
    }

    /** [calculateScore] for the photo count screen, which reads the counts by rule ([ScoreDetails]) */
    @JvmStatic
    fun countScore(board: Board, scoringRule: String, komi: Float): ScoreDetails = calculateScore(board, scoringRule, komi)

    /** [logTerritory] for the score panels */
    @JvmStatic
    fun logOwnership(territory: FloatArray, board: Board) = logTerritory(territory, board)

    /** [buildTerritoryResult] for the score panels */
    @JvmStatic
    fun territoryResult(territory: FloatArray, lm: LeelaAnalyseMove, board: Board, scoringRule: String): ScoreResult =
        buildTerritoryResult(territory, lm, board, scoringRule)

    /** 对弈时的机器人按钮：按 [startAnalysis] 分析一次当前局面，形势与最佳着法交给 [resCallback]（BestMoveHandler 替玩家落下） */
    @JvmStatic
    fun resign(
        game: SgfGame,
        currentNode: SgfNode2,
        board: Board,
        resCallback: ((FloatArray, LeelaAnalyseMove) -> Unit)
    ) = startAnalysis(game, currentNode, board, resCallback)
}
