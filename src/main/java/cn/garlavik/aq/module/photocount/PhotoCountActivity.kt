/*
 * Runs the screen for counting a Go position taken from a photo. onCreate builds the views and
 * attaches one listener object to each control, and each listener is given the activity itself.
 * The board and territory map sit in a split view, beside a two-page pager that holds the score
 * settings and the photo. Scoring runs in steps: showScorePanel starts an analysis in ScoreManager
 * and posts each result back to the UI thread; refreshScore computes the final count and fills the
 * panel; clearScoreView undoes all of it. The companion's static helpers let Java callers clear
 * the count or copy the record up to the current node.
 */
package cn.garlavik.aq.module.photocount

import app.game.BoardViewListener
import go.board.ui.BoardController
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.click.onClick
import app.click.onThrottledClick
import app.dimen.dpToPx
import app.guess2.BoardTouchHandler
import app.image.ThemeResources
import app.indicator.IndicatorPageListener
import app.main.ScoreManager
import app.photocount.BackCancelListener
import app.photocount.BackConfirmListener
import app.photocount.BlackLayoutClickListener
import app.photocount.BoardTapListener
import app.photocount.BoardTouchListener
import app.photocount.CancelClickListener
import app.photocount.ConfirmClickListener
import app.photocount.IndicatorAdapter
import app.photocount.KomiRuleListener
import app.photocount.KomiSeekListener
import app.photocount.LoadSgfTask
import app.photocount.PhotoPageHolder
import app.photocount.RedoClickListener
import app.photocount.RuleLayoutClickListener
import app.photocount.ScoreButtonClickListener
import app.photocount.ScoreClickListener
import app.photocount.ScorePagerHolder
import app.photocount.ScoreResultClickListener
import app.photocount.ScoreToggleClickListener
import app.photocount.TerritoryModeListener
import app.photocount.TerritoryRenderTask
import app.photocount.TitleClickListener
import app.photocount.UndoClickListener
import app.photocount.WhiteLayoutClickListener
import app.settings.BoardThemes
import app.ui2.CheckedChangeDispatcher
import app.ui3.ViewPagerAdapter
import app.util2.BoardUtils
import app.util2.Features
import app.util3.Prefs
import app.util3.ResUtils
import cn.garlavik.aq.R
import cn.garlavik.aq.view.SplitView
import cn.garlavik.lib.go.board.BoardView
import cn.garlavik.lib.go.view.TerrainMapView
import go.board.ui.GameController
import go.engine.Board
import go.sgf.SgfGame
import go.sgf.SgfNode
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The views, the scores and the game are public, and each listener is built from the activity
 * itself, so the listeners and the activity share this one set of state.
 */
class PhotoCountActivity : BaseActivity() {

    /**
     * All lateinit views are assigned in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException, so listeners and helpers must only run after onCreate
     * has finished.
     */
    lateinit var rootView: RelativeLayout
    lateinit var titleBar: RelativeLayout
    lateinit var splitView: SplitView
    lateinit var primaryContent: RelativeLayout
    lateinit var secondaryContent: RelativeLayout
    lateinit var operatePanel: RelativeLayout
    lateinit var boardView: BoardView
    lateinit var terrainMapView: TerrainMapView
    lateinit var scoreBtn: ImageView
    lateinit var scorePanel: ScrollView
    lateinit var scoreRuleView: TextView
    lateinit var scoreResultView: TextView
    lateinit var scoreDetailsView: TextView
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager

    /**
     * Starts with an empty record whose root is a fresh SgfNode, so the board and record getters
     * return real objects even before any SGF is loaded.
     */
    @JvmField
    val gameHolder = BoardController(SgfGame().apply { root = SgfNode() })
    /**
     * Reads through gameHolder on every access and is not cached, so it always reflects whatever
     * game the holder currently has.
     */
    val goGame: Board
        get() = gameHolder.goGame
    val sgfGame: SgfGame
        get() = gameHolder.sgfGame
    /**
     * Lazy because the activity's intent can only be read once the activity is attached. Its first
     * use is in onCreate, where the intent is already there; a missing KEY_IMAGE extra gives null.
     */
    val photoPage = lazy { PhotoPageHolder(this, intent.getStringExtra("KEY_IMAGE")) }
    /**
     * Lazy, and first forced in onCreate while the pager is built; the holder shares gameHolder
     * with the activity.
     */
    val scorePage = lazy { ScorePagerHolder(this, gameHolder) }

    lateinit var confirmButton: Button
    lateinit var territoryMode: RadioGroup
    @JvmField
    var blackScore = 0f
    @JvmField
    var whiteScore = 0f
    @JvmField
    var komi = 0f
    @JvmField
    var sgfText: String? = null

    /**
     * super is not called, so Back never closes the screen on its own. Only the confirm and cancel
     * listeners of the dialog decide what happens next.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showDialog(
            this.getString(R.string.category_sgf_uncommitted_tip),
            null,
            this.getString(R.string.common_confirm),
            this.getString(R.string.common_cancel),
            BackConfirmListener(this),
            BackCancelListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the save dialog (DialogHelper.showSaveGameDialog) takes a text: no path is saved yet
        sgfText = ""
        setContentView(R.layout.photo_count_layout)
        rootView = findViewById(R.id.root_view)
        titleBar = findViewById(R.id.titlebar_layout)

        // Sets a minimum size for the secondary pane, so dragging the handle cannot squeeze the
        // side with the title bar and controls below the small_content_width dimension.
        splitView = findViewById<SplitView>(R.id.split_view).apply {
            setMinSecondaryContentSize(
                this@PhotoCountActivity.resources.getDimensionPixelSize(R.dimen.small_content_width)
            )
        }

        primaryContent = findViewById(R.id.primary_content)
        secondaryContent = findViewById(R.id.secondary_content)

        findViewById<ImageView>(R.id.btn_tap).onClick(BoardTapListener(this))

        findViewById<TextView>(R.id.txt_title).onClick(TitleClickListener(this))

        // Undo, redo and the count toggle use throttled clicks, so fast repeated taps do not stack
        // up several board changes at once.
        findViewById<ImageView>(R.id.btn_undo).onThrottledClick(
            listener = UndoClickListener(this)
        )

        findViewById<ImageView>(R.id.btn_redo).onThrottledClick(
            listener = RedoClickListener(this)
        )

        findViewById<ImageView>(R.id.btn_count).onThrottledClick(
            listener = ScoreToggleClickListener(this)
        )

        boardView = findViewById(R.id.board_view)
        boardView.setDrawCoordinateStyle(BoardUtils.getCoordsStyle())
        boardView.setDrawNumberStyle(1)
        // Maps the stone-size setting 0..3 to a space of 0, 2, 4 or 6 (for example, setting 2
        // gives 4). Any other value leaves the board's default spacing unchanged.
        when (BoardUtils.getStoneSize()) {
            0 -> boardView.setStoneSpace(0)
            1 -> boardView.setStoneSpace(2)
            2 -> boardView.setStoneSpace(4)
            3 -> boardView.setStoneSpace(6)
        }
        boardView.setDisplayMultiple1On(BoardUtils.isDisplayMultiple())
        boardView.setStoneShadowOn(BoardUtils.isStoneShadow())
        boardView.setLineColor(BoardUtils.getLineColor())
        boardView.setMarkerColor(BoardUtils.getMarkerColor())

        // The board theme, the black stone and the white stone come from preferences. The
        // territory colours below read spec from this theme, so the theme must be set first.
        boardView.goTheme = ThemeResources().apply {
            spec = BoardThemes.getBoardTheme(BoardUtils.getBoardTheme(), BoardUtils.getBoardColor())
            entryOne = BoardThemes.getStone(BoardUtils.getStoneTheme(), true)
            entryTwo = BoardThemes.getStone(BoardUtils.getStoneTheme(), false)
        }

        boardView.setOnTouchListener(BoardTouchHandler(1, this))

        // The territory map draws with the same coordinate style and area colours as the board, so
        // that the two views line up when overlaid.
        terrainMapView = findViewById(R.id.territory_view)
        terrainMapView.setDrawCoordinateStyle(BoardUtils.getCoordsStyle())
        terrainMapView.setBlackAreaColor(boardView.goTheme.spec.blackArea)
        terrainMapView.setWhiteAreaColor(boardView.goTheme.spec.whiteArea)
        terrainMapView.setOnTouchListener(BoardTouchListener(this))

        scoreBtn = findViewById<ImageView>(R.id.btn_score).apply {
            onThrottledClick(listener = ScoreButtonClickListener(this@PhotoCountActivity))
        }

        scorePanel = findViewById(R.id.layout_score)
        scoreRuleView = findViewById(R.id.txt_score_rule)
        scoreResultView = findViewById<TextView>(R.id.txt_score_result).apply {
            onClick(ScoreResultClickListener(this@PhotoCountActivity))
        }
        scoreDetailsView = findViewById(R.id.txt_score_details)

        confirmButton = findViewById<Button>(R.id.btn_confirm).apply {
            onClick(ConfirmClickListener(this@PhotoCountActivity))
        }
        findViewById<Button>(R.id.btn_cancel).onClick(CancelClickListener(this))

        territoryMode = findViewById(R.id.territory_mode)
        territoryMode.setOnCheckedChangeListener(TerritoryModeListener(this))

        magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator).apply {
            val indicatorNavigator = CommonNavigator(this@PhotoCountActivity)
            indicatorNavigator.adapter = IndicatorAdapter(this@PhotoCountActivity)
            navigator = indicatorNavigator
        }

        // The pager is filled by hand: the score page is added first (index 0) and the photo page
        // second. The indicator follows page changes through IndicatorPageListener.
        viewPager = findViewById<ViewPager>(R.id.view_pager).apply {

            val views = ArrayList<View>()

            scorePage.value.apply {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.fragment_score_page_content, null, false)
                clickLayout = view.findViewById(R.id.div_score_click)
                clickLayout.onClick(ScoreClickListener(this))
                clickIcon = view.findViewById(R.id.icon_score_click)

                blackLayout = view.findViewById(R.id.div_score_black)
                blackLayout.onClick(BlackLayoutClickListener(this))
                whiteLayout = view.findViewById(R.id.div_score_white)
                whiteLayout.onClick(WhiteLayoutClickListener(this))
                ruleLayout = view.findViewById(R.id.div_game_rule)
                ruleLayout.onClick(RuleLayoutClickListener(this))

                // initViews runs after the three click layouts are assigned and before the komi
                // controls and rule groups exist, so it can only rely on the fields set above it.
                initViews()
                komiValue = view.findViewById(R.id.txt_komi_value)
                komiSeek = view.findViewById(R.id.score_komi_seek)
                // The listener is attached before progress is set, so the starting value of 13
                // (phone) or 15 (tablet) goes through KomiSeekListener like a user change would.
                komiSeek.max = 21
                komiSeek.setOnSeekBarChangeListener(KomiSeekListener(this))

                if (!Features.isTablet()) komiSeek.progress = 13
                else komiSeek.progress = 15

                komiRuleGroup = view.findViewById(R.id.group_komi)
                komiRuleGroup.setOnCheckedChangeListener(KomiRuleListener(this))

                ruleGroup = view.findViewById(R.id.group_rule)
                // The dispatcher is registered before check() is called, so the starting rule
                // (Chinese on phones, Japanese on tablets) reaches the listener. applySettings
                // then runs with that rule already selected.
                ruleGroup.setOnCheckedChangeListener(CheckedChangeDispatcher(1, this))
                ruleGroup.check(if (!Features.isTablet()) R.id.rule_chinese else R.id.rule_japanese)

                applySettings()
                views += view
            }

            photoPage.value.apply {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.fragment_photo_page_content, null, false)
                // Decodes the file at the photo path straight onto the UI thread. If the file
                // cannot be decoded, the image view gets a null bitmap and shows nothing.
                view.findViewById<ImageView>(R.id.fragment_image_view)
                    .setImageBitmap(BitmapFactory.decodeFile(imagePath))
                views += view
            }

            adapter = ViewPagerAdapter(views)
            // Setting the limit to the page count (here 2) keeps both pages alive, so the score
            // controls keep their state when the user swipes to the photo.
            offscreenPageLimit = views.size
            this.addOnPageChangeListener(IndicatorPageListener(magicIndicator))
        }

        // Load the game record passed in with the intent, if any
        intent.getStringExtra("KEY_SGF")?.let { sgf ->
            launch(block = LoadSgfTask(this, sgf))
        }
        // A photo alone: the board and the count follow the stones placed by hand, as for a loaded game
        if (intent.getStringExtra("KEY_SGF") == null) {
            // Hooks the board view and the score page to the controller, so that stones placed by
            // hand redraw the board and update the count.
            gameHolder.boardListener = BoardViewListener(boardView)
            gameHolder.stateListener = scorePage.value
        }

        findViewById<RelativeLayout>(R.id.edit_board_layout)

        operatePanel = findViewById(R.id.operate_layout)
        // Runs once at the end of creation, after operatePanel is assigned, because the layout
        // pass uses that field.
        updateLayoutForOrientation(resources.configuration)
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so a background picked on another screen shows up on return.
        // The default is 1; the values 1, 2 and 3 map to wood images, and any other value passes
        // 0, which removes the background.
        primaryContent.setBackgroundResource(
            when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
                1 -> R.drawable.bg_wood_5
                2 -> R.drawable.bg_wood_2
                3 -> R.drawable.bg_wood_0
                else -> 0
            }
        )
    }

    /**
     * Redoes the layout for the new orientation on the existing views, without inflating them
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig)
    }

    /**
     * Saved pane sizes are stored per screen size; for example, a 1080x2340 display reads
     * KEY_CONTENT_WIDTH_1080x2340. A stored value of 0 or less falls back to -1 (MATCH_PARENT) or
     * -2 (WRAP_CONTENT), depending on orientation.
     */
    fun updateLayoutForOrientation(config: Configuration) {
        val widthPx = Resources.getSystem().displayMetrics.widthPixels
        val heightPx = Resources.getSystem().displayMetrics.heightPixels
        val contentWidth = Prefs.getInt("KEY_CONTENT_WIDTH_" + widthPx + "x" + heightPx, 0)
        val contentHeight = Prefs.getInt(
            "KEY_CONTENT_HEIGHT_" + Resources.getSystem().displayMetrics.widthPixels + "x" +
                Resources.getSystem().displayMetrics.heightPixels, 0
        )

        val splitLayoutParams = splitView.layoutParams as RelativeLayout.LayoutParams
        val handleLayoutParams = splitView.handle.layoutParams as LinearLayout.LayoutParams
        val handleIconLayoutParams =
            findViewById<ImageView>(R.id.img_divider_line).layoutParams as RelativeLayout.LayoutParams
        val primaryLayoutParams = primaryContent.layoutParams as LinearLayout.LayoutParams
        val operateLayoutParams = operatePanel.layoutParams as RelativeLayout.LayoutParams

        // Only landscape and portrait are handled. For any other orientation, the layout params
        // are just put back unchanged.
        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                splitView.orientation = LinearLayout.HORIZONTAL
                // A BELOW anchor of 0 clears the rule: in landscape the split view fills the whole
                // screen, because the title bar moves inside the secondary pane.
                splitLayoutParams.addRule(RelativeLayout.BELOW, 0)
                handleLayoutParams.width = 10.dpToPx()
                handleLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                handleIconLayoutParams.width = 1.dpToPx()
                handleIconLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                handleIconLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                handleIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                findViewById<ImageView>(R.id.icon_divider_1).setImageResource(R.drawable.decor_divider_1)
                primaryLayoutParams.width = contentWidth.run { if (this <= 0) -2 else this }
                primaryLayoutParams.height = contentHeight.run { if (this <= 0) -1 else this }
                // The parent check makes the move happen only once. Calling this twice would
                // otherwise try to add a view that already has a parent, which Android rejects
                // with an exception.
                if (titleBar.parent == rootView) {
                    rootView.removeView(titleBar)
                    secondaryContent.addView(titleBar)
                }
                operateLayoutParams.addRule(RelativeLayout.BELOW, R.id.titlebar_layout)
            }
            // Mirrors the landscape branch: a vertical split with a 10dp tall handle and a 1dp
            // line along the bottom. The title bar goes back to the root above the split, and the
            // operate panel loses its BELOW anchor.
            Configuration.ORIENTATION_PORTRAIT -> {
                splitView.orientation = LinearLayout.VERTICAL
                splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.titlebar_layout)
                handleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                handleLayoutParams.height = 10.dpToPx()
                handleIconLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                handleIconLayoutParams.height = 1.dpToPx()
                handleIconLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                handleIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                findViewById<ImageView>(R.id.icon_divider_1).setImageResource(R.drawable.decor_divider_0)
                primaryLayoutParams.width = contentWidth.run { if (this <= 0) -1 else this }
                primaryLayoutParams.height = contentHeight.run { if (this <= 0) -2 else this }
                if (titleBar.parent == secondaryContent) {
                    secondaryContent.removeView(titleBar)
                    rootView.addView(titleBar)
                }
                operateLayoutParams.addRule(RelativeLayout.BELOW, 0)
            }
        }

        // The modified params are assigned back to each view, so the layout pass picks up the new
        // sizes and rules.
        splitView.layoutParams = splitLayoutParams
        splitView.handle.layoutParams = handleLayoutParams
        primaryContent.layoutParams = primaryLayoutParams
        operatePanel.layoutParams = operateLayoutParams
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so ScoreManager's analysis state, which is reached
        // statically and outlives this screen, is reset whenever the activity goes away.
        ScoreManager.resetAnalysis()
    }

    /**
     * Two steps: if checkedId is not yet the checked territory mode, this only checks that button
     * and returns, which fires the group's change listener. Otherwise it shows the panel in an
     * analyzing state and starts the analysis.
     */
    fun showScorePanel(checkedId: Int) {
        if (territoryMode.checkedRadioButtonId != checkedId) {
            territoryMode.findViewById<RadioButton>(checkedId).isChecked = true
            return
        }

        // Rule "japanese" is shown as territory counting and "stone-scoring" as stone scoring. Any
        // other value, including null, is shown as area counting.
        val ruleText = getString(
            when (sgfGame.rule) {
                "japanese" -> R.string.category_score_territory
                "stone-scoring" -> R.string.category_stone_scoring
                else -> R.string.category_score_area
            }
        )

        // Japanese rules show the full komi. Every other rule shows half of it; for example, a
        // komi of 7.5 is shown as 3.75.
        val komiText = if (sgfGame.rule == "japanese") {
            ResUtils.format(R.string.common_rule_komi, sgfGame.komi)
        } else {
            ResUtils.format(R.string.common_rule_half_komi, sgfGame.komi / 2)
        }

        scoreBtn.isSelected = true
        scorePanel.visibility = View.VISIBLE
        scoreRuleView.text = "$ruleText - $komiText"
        scoreResultView.text = getString(
            if (sgfGame.rule == "japanese") R.string.category_analyzing_territory
            else R.string.category_analyzing
        )
        // The result view is disabled and has no background while the analysis runs. refreshScore
        // turns it back on and restores btn_default.
        scoreResultView.setEnabled(false)
        scoreResultView.setBackgroundResource(0)

        // The start time is passed along with each analysis result, so the render task can measure
        // how long the analysis has taken.
        val startTime = System.currentTimeMillis()
        // Each callback is posted with runOnUiThread, so TerritoryRenderTask touches the views on
        // the UI thread, whichever thread ScoreManager calls back from.
        ScoreManager.startAnalysis(sgfGame, gameHolder.sgfNode, goGame) { territory, bestMove ->
            runOnUiThread(
                TerritoryRenderTask(territory, this@PhotoCountActivity, bestMove, startTime, checkedId)
            )
        }
    }

    /**
     * Counts the current board under the record's rule and komi. It fills the score fields and the
     * territory map, then turns the panel from its analyzing state into a clickable result.
     */
    fun refreshScore() {
        val result = ScoreManager.calculateScore(goGame, sgfGame.rule, sgfGame.komi)
        blackScore = result.blackScore
        whiteScore = result.whiteScore
        komi = result.komi
        terrainMapView.setAliveMap(result.aliveMap)
        terrainMapView.setTerrainMap(result.terrainMap)
        scoreResultView.text = result.resultText
        scoreResultView.setEnabled(true)
        scoreResultView.setBackgroundResource(R.drawable.btn_default)
        scoreDetailsView.visibility = View.VISIBLE
        scoreDetailsView.text = result.detailsText
    }

    /** The board being counted, as the Java listeners name it. */
    fun getGoGame2(): Board = goGame

    /** The game record being counted, as the Java listeners name it. */
    fun getSgfGame2(): SgfGame = sgfGame

    companion object {
        /** Leaves the score panel (cancel, confirm, or the score button again): [clearScoreView]. */
        @JvmStatic
        fun applyScoreSettings(activity: PhotoCountActivity) = clearScoreView(activity)

        /**
         * String ids for the labels of the first and second player, in that order.
         */
        @JvmField
        val scoreLabelIds = intArrayOf(R.string.text_score_player_one, R.string.text_score_player_two)

        /**
         * Returns a copy of the record cut at the current node. The live record is only read, but
         * the board's forcedColor is briefly changed and then restored.
         */
        @JvmStatic
        fun prepareSgfGame(activity: PhotoCountActivity): SgfGame {
            val cloned = activity.sgfGame.copyAt(activity.gameHolder.sgfNode, true)

            // Append a pass of the board's own side after the last node of the copy when the other
            // side was chosen to move
            val board = activity.gameHolder.goGame
            // forcedColor is set to 0 only long enough to ask the board whose turn it would be by
            // itself, then restored. The board therefore ends up as it was, whichever branch runs
            // next.
            val forced = board.forcedColor
            board.forcedColor = 0
            val ownSide = board.nextPlayerColor()
            board.forcedColor = forced
            // A value of 0 means no side was forced. A forced side equal to the board's own next
            // player also adds nothing. Only a real override appends a node.
            if (forced.toInt() != 0 && forced != ownSide) {
                // If the copy has no last node, the pass is attached to the root instead.
                val tail = cloned.lastNode ?: cloned.root
                // The empty value of the B or W property is a pass in SGF. The key is B when the
                // forced value is -1, and W otherwise.
                val passNode = SgfNode(tail).also { it.setProperty(if (forced.toInt() == -1) "B" else "W", "") }
                tail.addChild(passNode)
            }
            // the confirmed count's result (ConfirmClickListener keeps it on the board)
            board.result?.let { cloned.setResult(it.toString()) }
            return cloned
        }

        /**
         * Hides the score panel, marks every chain on the board alive again, and clears the alive,
         * terrain and marker overlays. postInvalidate then redraws the map, and it may be called
         * from any thread.
         */
        @JvmStatic
        fun clearScoreView(activity: PhotoCountActivity) {
            activity.scoreBtn.isSelected = false
            activity.scorePanel.visibility = View.GONE
            for (chain in activity.goGame.chains) {
                chain.alive = true
            }
            val territoryView = activity.terrainMapView
            territoryView.aliveStates = null
            territoryView.terrainValues = null
            territoryView.markers = null
            territoryView.postInvalidate()
        }
    }
}
