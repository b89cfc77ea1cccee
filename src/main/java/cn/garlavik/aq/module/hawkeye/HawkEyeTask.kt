/*
 * HawkEyeTask: one batch-review task (an SGF file, its engine settings and its analysis). Its
 * HawkEyeCallback:
 * Forwards analysis engine events to caller-supplied listeners. A failure goes straight to the
 * failure listener, while readiness first configures the analyser from the task and starts its
 * game.
 */
package cn.garlavik.aq.module.hawkeye

import analyser.engine.AnalyseListener
import analyser.engine.AnalyseThread
import gtp.AnalyserConnection
import gtp.AnalyserFailure
import analyser.engine.AnalyseThreadApi
import analyser.engine.AnalyserListener
import android.text.TextUtils
import androidx.annotation.Keep
import cn.garlavik.aq.core.IConfig
import cn.garlavik.aq.core.analyser.AnalyseMove
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import config.EngineConfigResolver
import coordinate.CoordinateUtils
import app.io.FileUtils
import go.engine.Board
import go.engine.BoardPoint
import go.engine.Candidate
import json.Exclude
import json.ExcludeStrategy
import json.InterfaceAdapter
import app.util3.ColorNames
import sgf.SgfFiles
import sgf.SgfGame
import sgf.SgfNode2 as SgfNode
import sgf.SgfNode as SgfPropertyHolder
import app.util.GoUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.Serializable

@Keep
class HawkEyeTask : Serializable {

    companion object {
        private const val serialVersionUID = 47L
        lateinit var gson: Gson

        init {
            val builder = GsonBuilder()
            builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            builder.setExclusionStrategies(ExcludeStrategy())
            builder.registerTypeAdapter(AnalyseMove::class.java, InterfaceAdapter<AnalyseMove>())
            builder.disableHtmlEscaping()
            gson = builder.create()
        }
    }

    @SerializedName(value = "File")
    var file: String? = null

    @SerializedName(value = "Timestamp")
    var timestamp: Long = 0L

    @Transient
    @Exclude
    private var analyser: AnalyseThreadApi? = null

    @Exclude
    @Transient
    var sgfGame: SgfGame? = null
        get() {
            if (field == null) {
                try {
                    val sgfStream = BufferedInputStream(FileInputStream(file))
                    field = SgfFiles.parseStream(sgfStream, FileUtils.detectEncoding(File(file)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (field == null) {
                    // 如果因为读取错误导致sgf为空，建立一个空白且可保存的sgf
                    field = SgfGame()
                    field!!.setName(ColorNames.getString(2131886636))
                    field!!.setSize(19)
                    field!!.setKomi(7.5f)
                    field!!.setRule("chinese")
                    field!!.root = SgfNode()
                }
            }
            return field
        }

    @Transient
    @Exclude
    private var sgfNode: SgfNode? = null
        get() {
            if (field == null) {
                var node = sgfGame?.root
                if (node != null) {
                    // 如果经过AI分析过，则跳到第一个未经AI分析的节点
                    if (!TextUtils.isEmpty(sgfGame?.getProperty("HM")) || !TextUtils.isEmpty(sgfGame?.getExtraValue())) {
                        var current: SgfNode = node
                        while (true) {
                            val next = current.nextNode ?: break
                            current = next
                            if (TextUtils.isEmpty(next.getProperty("HM")) && TextUtils.isEmpty(next.getExtraValue())) {
                                break
                            }
                        }
                        node = current
                    }
                }
                field = node
            }
            return field
        }

    @Transient
    @Exclude
    private var game: Board? = null
        get() {
            if (field == null) {
                field = if (sgfGame != null) {
                    Board(
                        sgfGame!!.getSize(),
                        sgfGame!!.getKomi(), sgfGame!!.getHandicap()
                    )
                } else {
                    Board()
                }
            }
            return field
        }

    @Transient
    @Exclude
    private var analyseStartTime: Long = 0L

    /** Paused by the user: the analysis that stopped doesn't move on to the next node */
    private var paused = false

    @SerializedName(value = "EngineName")
    var analyseEngineName: String? = null

    @SerializedName(value = "EngineConfig")
    var analyseEngineConfig: IConfig? = null

    @SerializedName(value = "BadMoveFixEnable")
    var badMoveFixEnable: Boolean = false

    @SerializedName(value = "GameName")
    var gameName: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.run {
                    if (TextUtils.isEmpty(getProperty("GN"))) {
                        val fileName = File(file!!).name
                        fileName.removeSuffix(".sgf")
                    } else
                        getProperty("GN")
                } ?: ""
            }
            return field
        }

    @SerializedName(value = "Date")
    var date: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.getProperty("DT") ?: ""
            }
            return field
        }

    @SerializedName(value = "Result")
    var result: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.getProperty("RE") ?: ""
            }
            return field
        }

    @SerializedName(value = "Rule")
    var rule: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.getRule() ?: ""
            }
            return field
        }

    @SerializedName(value = "BlackName")
    var blackName: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.getProperty("PB") ?: ""
            }
            return field
        }

    @SerializedName(value = "WhiteName")
    var whiteName: String? = null
        get() {
            if (field == null) {
                field = sgfGame?.getProperty("PW") ?: ""
            }
            return field
        }

    @SerializedName(value = "BoardSize")
    var boardSize: Int = -1
        get() {
            if (field < 0) {
                field = sgfGame?.getSize() ?: 19
            }
            return field
        }

    @SerializedName(value = "Komi")
    var komi = -1f
        get() {
            if (field < 0) {
                field = sgfGame?.getKomi() ?: 7.5f
            }
            return field
        }

    @SerializedName(value = "FirstPlayoutPerMove")
    var analyseFirstPlayoutPerMove = 100000

    @SerializedName(value = "TotalPlayoutPerMove")
    var analyseTotalPlayoutPerMove = 100000

    @SerializedName("TimePerMove")
    var analyseTimePerMove: Int = 1

    private fun addStone(node: SgfNode, point: BoardPoint) {
        val candidate = Candidate()
        candidate.color = if (node.isBlackMove) 1 else -1
        candidate.moveNumber = if (node.moveNumber > 0) node.moveNumber else node.moveIndex
        candidate.index = node.moveIndex
        candidate.point = point
        analyser?.playMove(
            point,
            node.isBlackMove
        )

        if (node.isSimple(boardSize)) {
            game?.recordMove(candidate)
        } else {
            val deadStones = HashSet<BoardPoint>()
            game?.playMove(candidate, deadStones)
        }
    }

    private fun findAvoidPoints(): List<AnalyseMove> {
        val avoidMoves = ArrayList<AnalyseMove>()
        game?.let {
            if (it.isFinished) {
                return avoidMoves
            }
            if (!badMoveFixEnable) {
                return avoidMoves
            }
            // 寻找自杀点
            for (i in 0 until boardSize) {
                for (j in 0 until boardSize) {
                    val point = BoardPoint(i, j)
                    if (it.isSuicide(point)) {
                        val lastMove = it.lastMove()
                        if (lastMove == null || lastMove.point == null) {
                            val lastPlayer = Candidate()
                            lastPlayer.point = point
                            lastPlayer.color = it.nextPlayerColor()
                            if (!it.isGoodMove(lastPlayer)) {
                                continue
                            }
                            val move = LeelaAnalyseMove()
                            move.mCoordinate = GoUtils.formatCoordinate(boardSize, point)
                            move.mColor = it.nextPlayerColor()
                            avoidMoves.add(move)
                        }
                    }
                }
            }
        }
        return avoidMoves
    }

    /**
     * 跳转到下一节点
     */
    private fun next() {
        var node = sgfNode
        if (node != null) {
            node = node.nextNode
            if (node != null) {
                if (node.hasPlacementStones()) {
                    placePlacementStones(node)
                    analyser?.setAvoidMoves(
                        1,
                        findAvoidPoints()
                    )
                    sgfNode = node
                    analyser?.setColorToPlay(nextColor())
                } else if (node.isMove()) {
                    val point = CoordinateUtils.parse(node.coordinate, boardSize)
                    analyser?.playMove(point, node.isBlackMove)

                    // Append the move to the current branch
                    val candidate = Candidate()
                    candidate.color = if (node.isBlackMove) 1 else -1
                    candidate.moveNumber =
                        if (node.moveNumber > 0) node.moveNumber else node.moveIndex
                    candidate.index = node.moveIndex
                    candidate.point = point

                    // Record the move
                    if (node.isSimple(boardSize)) {
                        game?.recordMove(candidate)
                    } else {
                        val deadStones = HashSet<BoardPoint>()
                        game?.playMove(candidate, deadStones)
                    }

                    analyser?.setAvoidMoves(
                        1,
                        findAvoidPoints()
                    )
                    sgfNode = node
                    analyser?.setColorToPlay(nextColor())
                } else {
                    // TODO 目前空节点仅SGF标签带有的，这样处理比较简单
                    // 如果下个节点是空节点就继续下一个节点
                    sgfNode = node
                    next()
                }
            } else {
                detach()
                val comment = sgfNode?.getProperty("C")
                if (comment != null && comment.isNotEmpty()) {
                    sgfNode?.appendComment("\n")
                }
                sgfNode?.appendComment(
                    ColorNames.getString(
                        2131886617,
                        *arrayOf(
                            analyseEngineName ?: "",
                            analyseTimePerMove
                        )
                    )
                )
                sgfGame?.let {
                    SgfFiles.writeToFile(it, File(file!!))
                }
            }
        }
    }

    private fun placePlacementStones(node: SgfPropertyHolder) {
        val blackMoves = node.getProperty("AB")
        val whiteMoves = node.getProperty("AW")
        placePlacementStones(blackMoves!!, whiteMoves!!)
    }

    private fun placePlacementStones(blackMoves: String, whiteMoves: String) {
        if (!TextUtils.isEmpty(blackMoves)) {
            val setups = blackMoves.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val stones = ArrayList<Candidate>()
            for (setup in setups) {
                val position = SgfNode.parseCoordinate(setup)
                val point = BoardPoint(position[0], position[1])
                val candidate = Candidate()
                candidate.color = 1
                candidate.point = point
                stones.add(candidate)

                analyser?.playMove(point, true)
                game?.addStone(candidate)
            }
        }
        if (!TextUtils.isEmpty(whiteMoves)) {
            val setups = whiteMoves.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val stones = ArrayList<Candidate>()
            for (setup in setups) {
                val position = SgfNode.parseCoordinate(setup)
                val point = BoardPoint(position[0], position[1])
                val candidate = Candidate()
                candidate.color = -1
                candidate.point = point
                stones.add(candidate)

                analyser?.playMove(point, false)
                game?.addStone(candidate)

            }
        }
    }

    private fun initEmptyBoard() {
        sgfGame?.let {
            // Init analyser board
            analyser?.reset()

            // Reset the game
            game?.reset()

            // Place the placement stones
            placePlacementStones(it)
        }
    }

    private fun nextColor(): Byte {
        sgfNode?.let {
            // Check the move information for the move color
            val nextNode = it.nextNode
            nextNode?.let {
                if (nextNode.isWhiteMove) {
                    return -1
                } else if (nextNode.isBlackMove) {
                    return 1
                }
            }

            if (it.isWhiteMove) {
                return 1
            } else if (it.isBlackMove) {
                return -1
            }
        }
        return 1
    }

    internal fun startGame() {
        // Init the game
        val sgfGame = sgfGame
        if (sgfGame != null) {
            initEmptyBoard()

            // Replay the moves from the root to the current node
            val node = sgfNode
            if (node != null) {
                val nodes = ArrayList<SgfNode>()
                nodes.add(node)
                var nodePtr = node.parent
                while (nodePtr != null) {
                    nodes.add(nodePtr)
                    nodePtr = nodePtr.parent
                }

                for (n in nodes.size - 1 downTo 0) {
                    val nodeValue = nodes[n]
                    if (nodeValue.hasPlacementStones()) {
                        placePlacementStones(nodeValue)
                    } else if (nodeValue.isMove()) {
                        addStone(nodeValue, CoordinateUtils.parse(nodeValue.coordinate, boardSize))
                    }
                }
            }

            startAnalyser()
        }
    }

    private fun updateGame() {
        val node = sgfNode
        if (node != null && analyser?.isAnalysing == true) {
            var analyseEngineName: String? = null
            var analyseMove: AnalyseMove? = null
            var allPlayouts = 0
            var minOrder = Int.MAX_VALUE
            val moves = analyser?.moves
            if (!moves.isNullOrEmpty()) {
                moves.forEach { move ->
                    // 当移动为A1、访问量不超过1且LCB为0时忽略
                    if (move is LeelaAnalyseMove && move.mCoordinate == "A1" && move.mPlayouts <= 1 && move.mLcb == 0F) {
                        return@forEach
                    }
                    analyser?.run {
                        val config = EngineConfigResolver.resolve(this)
                        // 引擎类型为1时，按当前颜色统一形势判断的符号
                        if (config is LocalLeelaConfig && config.mEngine == 1 && move is LeelaAnalyseMove) {
                            if (analyser?.color == (-1).toByte()) {
                                move.mAreas = move.mAreas * -1
                            }
                        }
                    }
                    allPlayouts += move.mPlayouts
                    if (move.mOrder < minOrder) {
                        analyseMove = move
                        minOrder = move.mOrder
                    }
                }
                val nowTime = System.currentTimeMillis()
                if (nowTime - analyseStartTime >= 1L && analyseMove != null && analyseMove!!.mPlayouts >= 1 && allPlayouts >= 1 &&
                    (nowTime - analyseStartTime >= analyseTimePerMove * 1000 ||
                            analyseMove!!.mPlayouts >= analyseFirstPlayoutPerMove ||
                            allPlayouts >= analyseTotalPlayoutPerMove)
                ) {
                    analyseStartTime = nowTime
                    analyser?.finishAnalysis(true)
                }
                analyseEngineName = analyser?.bestLine
            }
            if (analyseEngineName != null) {
                if (analyseMove != null) {
                    if (node.isRoot) {
                        sgfGame?.putProperty("AQ", analyseEngineName)
                        sgfGame?.setMoveValue(1 - analyseMove!!.mValue)
                        sgfGame?.setPlayouts(allPlayouts)
                        if (analyseMove is LeelaAnalyseMove) {
                            sgfGame?.setAreas(-(analyseMove!! as LeelaAnalyseMove).mAreas)
                        }
                    } else {
                        node.putProperty("AQ", analyseEngineName)
                        node.setMoveValue(1 - analyseMove!!.mValue)
                        node.setPlayouts(allPlayouts)
                        if (analyseMove is LeelaAnalyseMove) {
                            node.setAreas(-(analyseMove!! as LeelaAnalyseMove).mAreas)
                        }
                    }
                    sgfGame?.let { SgfFiles.writeToFile(it, File(file!!)) }
                }
            }
        }
    }

    fun stopAnalyser() {
        paused = true
        analyser?.let { it.finishAnalysis(true) }
    }

    fun startAnalyser() {
        paused = false
        analyser?.setColorToPlay(nextColor())
    }

    fun attach(
        analyser: AnalyseThread, analyseFirstPlayoutPerMove: Int, analyseTotalPlayoutPerMove: Int,
        analyseTimePerMove: Int, badMoveFixEnable: Boolean, onConnect: (AnalyserConnection) -> Unit,
        onFail: (AnalyserConnection, AnalyserFailure) -> Unit
    ) {
        if (!FileUtils.fileExists(file!!)) { // SGF文件不存在时直接返回
            return
        }
        analyseEngineConfig = EngineConfigResolver.resolve(analyser)
        analyseEngineName = analyser.primaryEngine.name
        this.analyseFirstPlayoutPerMove = analyseFirstPlayoutPerMove
        this.analyseTotalPlayoutPerMove = analyseTotalPlayoutPerMove
        this.analyseTimePerMove = analyseTimePerMove
        this.badMoveFixEnable = badMoveFixEnable
        this@HawkEyeTask.analyser?.shutdown()
        this@HawkEyeTask.analyser = analyser
        analyser.addMoveListener(object : AnalyserListener {
            override fun onAnalysisPause() {

            }

            override fun onAnalysisStart() {
                analyseStartTime = System.currentTimeMillis()
            }

            override fun onAnalysisFinished() {
                if (!paused) next()
            }

            override fun onAnalysisUpdate() {
                updateGame()
            }

            override fun onAnalysisResume() {

            }
        })
        analyser.addListener(HawkEyeTaskCallback(analyser, this, onConnect, onFail))
        analyser.startEngine()
    }

    fun clean() {
        sgfGame?.clear()
        var node = sgfGame?.root
        this.sgfNode = node
        // Clear the moves information for all nodes
        while (node != null) {
            node = node.nextNode
            node?.let {
                it.clear()
            }
        }
        sgfGame?.run {
            SgfFiles.writeToFile(this, File(file!!))
        }
    }

    fun getProgress(): Float {
        sgfGame?.let { game ->
            sgfNode?.let { node ->
                val total = game.totalMoves
                if (total > 0) {
                    val moveIndex = node.moveIndex
                    if (moveIndex > 0) {
                        return moveIndex / (total + 1f)
                    }
                }
            }
        }
        return 0f
    }

    fun isAnalyserConnected(): Boolean {
        return analyser?.isConnected ?: false
    }

    fun isAnalyserConnecting(): Boolean {
        return analyser?.isConnecting ?: false
    }

    fun isAnalyserNull(): Boolean {
        return analyser == null
    }

    fun isAnalyserSuspend(): Boolean {
        return analyser?.isSuspend ?: false
    }

    fun isAnalysing(): Boolean {
        return analyser?.isAnalysing ?: false
    }

    fun isAnalysed(): Boolean {
        sgfGame?.let { game ->
            sgfNode?.run {
                return if (isRoot) {
                    !hasNext() && (!TextUtils.isEmpty(game.getProperty("HM")) || !TextUtils.isEmpty(
                        game.getExtraValue()
                    ))
                } else {
                    !hasNext() && (!TextUtils.isEmpty(getProperty("HM")) || !TextUtils.isEmpty(
                        getExtraValue()
                    ))
                }
            } ?: return true
        }
        return false
    }

    private fun hasNext(): Boolean {
        sgfNode?.let {
            return it.hasChildren()
        } ?: return false
    }

    fun detach() {
        analyser?.shutdown()
        analyser = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HawkEyeTask
        if (file != other.file) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        var result = file?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "HawkEyeTask(file=$file, timestamp=$timestamp, sgfGame=${sgfGame?.describe()})"
    }

    class AnalyseMoveListType : TypeToken<List<AnalyseMove>>()

    class HawkEyeCallback(
        private val analyser: AnalyseThread,
        private val task: HawkEyeTask,
        private val readyListener: (AnalyserConnection) -> Unit,
        private val failureListener: (AnalyserConnection, AnalyserFailure) -> Unit
    ) : AnalyseListener {
        override fun onConnectFailed(client: AnalyserConnection, failure: AnalyserFailure) {
            failureListener.invoke(client, failure)
        }

        override fun onStarting(client: AnalyserConnection) {}
        /**
         * The analyser is configured before task.startGame runs, and readyListener fires only
         * after both are done.
         */
        override fun onConnected(client: AnalyserConnection) {
            // the engine's name, asked as it started, for the comment the finished analysis leaves
            task.analyseEngineName = client.name
            val boardSize = task.boardSize
            analyser.setPlayouts(boardSize)
            analyser.sendRaw(task.rule)
            analyser.setFloatParam(task.komi)
            task.startGame()
            readyListener.invoke(client)
        }

    }


}
