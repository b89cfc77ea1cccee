/*
 * Builds a game analysis report screen around one GameController that every presenter and fragment
 * shares. onCreate binds the top bar, board, heat map, playback buttons and six pager pages to
 * their presenters, links the pager to a tab indicator, then registers the presenters as listeners
 * on the controller and its game state before starting the load coroutine on the IO dispatcher.
 * updateLayoutForOrientation switches the split view, its handle, the content size and the title
 * bar's parent between landscape and portrait; it runs once in onCreate and again on every
 * configuration change. onResume applies the background preference, and onDestroy resets the
 * analysis and notifies the controller.
 */
package cn.garlavik.aq.module.hawkeye

import app.util2.GameStateBuilder
import app.analysis.ui.ActionFragment
import app.analysis.ui.BackClickListener
import app.analysis.ui.BackTextClickListener
import app.analysis.ui.BoardLongPressListener
import app.analysis.ui.BoardPresenter
import app.analysis.ui.BranchFilterFragment
import app.analysis.ui.ButtonsFragment
import app.analysis.ui.FirstButtonClick
import analysis.GameSegment
import analysis.commentView
import analysis.GameSegmentSetup
import app.analysis.ui.HeatMapPresenter
import analysis.InfoPanelClickListener
import app.analysis.ui.InfoPanelPresenter
import app.analysis.ui.MoveListSetup
import app.analysis.ui.NextStartTouchListener
import app.analysis.ui.NextStopTouchListener
import analysis.PerformSegment
import app.analysis.ui.PlayClick
import app.analysis.ui.PrevStartTouchListener
import app.analysis.ui.PrevStopTouchListener
import app.analysis.ui.ResetClick
import app.analysis.ui.ResumeClick
import app.analysis.ui.ReviewRunnable
import app.analysis.ui.SetupFunction
import app.analysis.ui.ShowRunnable
import analysis.SimilarChartSelectListener
import analysis.SimilarDescClickListener
import analysis.SimilarFilterListener
import app.analysis.ui.SimilarFragment
import analysis.SimilarGroupListener
import app.analysis.ui.WinrateClickHandler
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.RecyclerViewEx
import cn.garlavik.aq.view.SplitView
import cn.garlavik.aq.view.WinrateBar
import cn.garlavik.lib.base.util.InflateUtil
import cn.garlavik.lib.go.board.BoardView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import extensions.ViewBinder
import extensions.bindGesture
import java.util.Timer
import kotlin.jvm.internal.Ref
import listener.RecyclerViewSetup
import app.main.ScoreManager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.ui3.ViewPagerAdapter
import app.util3.Prefs
import app.hawkeye.report.HawkEyeLoadCoroutine
import report.ReportNavigatorAdapter
import ui.FilterGroupListener
import ui.GameSgfNodeListener
import ui.setEmptyItem
import app.ui2.ScorePresenter
import app.ui2.WinrateLeadPanel
import app.util.GoUtils

class HawkEyeReportActivity : BaseActivity() {

    /**
     * The single controller passed to every presenter built in onCreate, so they all read and
     * change the same game.
     */
    lateinit var gameFacade: GameController

    /**
     * rootView and secondaryContent are the two parents titleBar can have;
     * updateLayoutForOrientation moves it between them.
     */
    lateinit var rootView: RelativeLayout
    lateinit var titleBar: RelativeLayout
    lateinit var splitView: SplitView
    lateinit var primaryContent: RelativeLayout
    lateinit var secondaryContent: RelativeLayout
    /**
     * Its BELOW rule points at the toolbar in landscape and is cleared in portrait.
     */
    lateinit var operatePanel: RelativeLayout
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager

    /**
     * Each presenter is built in onCreate with gameFacade, and its views are assigned there;
     * several are then registered as controller or game state listeners.
     */
    lateinit var segmentOfInfoBar: InfoPanelPresenter
    lateinit var segmentOfBoard: BoardPresenter
    lateinit var segmentOfHeatMap: HeatMapPresenter
    lateinit var segmentOfTerrainMap: ScorePresenter
    lateinit var segmentOfGame: GameSegment
    lateinit var segmentOfTrend: WinrateLeadPanel
    lateinit var segmentOfVariation: ActionFragment
    lateinit var segmentOfSlip: BranchFilterFragment
    lateinit var segmentOfSimilar: SimilarFragment
    lateinit var segmentOfPerform: PerformSegment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hawkeye_report)

        // Created first, because every presenter constructor below takes it.
        gameFacade = GameController(null)

        // 顶栏视图
        segmentOfInfoBar = InfoPanelPresenter(this, gameFacade)
        ViewBinder.onClick(findViewById<View>(R.id.info_panel), InfoPanelClickListener(segmentOfInfoBar))
        ViewBinder.onClick(findViewById<ImageView>(R.id.back), BackClickListener(segmentOfInfoBar))
        // The title view is assigned before the next line passes it to ViewBinder.onClick, which
        // reads the property at call time.
        segmentOfInfoBar.titleView = findViewById(R.id.title)
        ViewBinder.onClick(segmentOfInfoBar.titleView, BackTextClickListener(segmentOfInfoBar))
        segmentOfInfoBar.titleView.setText(R.string.game_analysis)
        segmentOfInfoBar.winrateBarTip = findViewById(R.id.winrateBarTip)
        segmentOfInfoBar.winrateBar = findViewById<WinrateBar>(R.id.winrateBar)
        ViewBinder.onClick(segmentOfInfoBar.winrateBar, WinrateClickHandler(segmentOfInfoBar))
        segmentOfInfoBar.blackNameView = findViewById(R.id.black_name)
        segmentOfInfoBar.whiteNameView = findViewById(R.id.white_name)
        segmentOfInfoBar.blackCaptureView = findViewById(R.id.black_captures)
        segmentOfInfoBar.whiteCaptureView = findViewById(R.id.white_captures)

        segmentOfGame = GameSegment(this, gameFacade)
        // Only the construction is needed here; the returned object is not kept.
        GameSegmentSetup(this, gameFacade, segmentOfGame)

        // 棋盘视图
        segmentOfBoard = BoardPresenter(this, gameFacade)
        segmentOfBoard.boardView = findViewById<BoardView>(R.id.board_view)
        segmentOfBoard.boardView.bindGesture(onLongPress = BoardLongPressListener(segmentOfBoard))

        // 计算地图视图
        segmentOfHeatMap = HeatMapPresenter(this, gameFacade)
        segmentOfHeatMap.heatMapView = findViewById(R.id.heat_map)
        // firstLoad is set to false as soon as the presenter is built, before any listener can
        // reach it.
        segmentOfTerrainMap = ScorePresenter(this, gameFacade).apply {
            firstLoad = false
        }

        // 按钮控制器
        val buttonsFragment = ButtonsFragment(this, gameFacade)
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.first_btn), FirstButtonClick(buttonsFragment))
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.play_btn), PlayClick(buttonsFragment))

        // Mutable boxes shared by the prev-button runnable and its start and stop listeners, so a
        // flag or timer set by one is seen by the others; the ObjectRef starts out holding null.
        val isPrevStop = Ref.BooleanRef()
        val stopPrevReviewTimer = Ref.ObjectRef<Timer>()
        val prevReviewRunnable = ReviewRunnable(isPrevStop, buttonsFragment)
        // Posts on the main looper, so the repeated steps run on the UI thread.
        val prevReviewHandler = Handler(Looper.getMainLooper())

        // 上一步
        buttonsFragment.prevBtn = findViewById<ImageView>(R.id.prev_btn)
        // Tap, long click and long press each get their own handler; only the two long-gesture
        // handlers share isPrevStop and stopPrevReviewTimer.
        buttonsFragment.prevBtn.bindGesture(
            onClick = ResumeClick(buttonsFragment),
            onLongClick = PrevStopTouchListener(isPrevStop, stopPrevReviewTimer, buttonsFragment),
            onLongPress = PrevStartTouchListener(isPrevStop, stopPrevReviewTimer, buttonsFragment, prevReviewHandler, prevReviewRunnable),
        )

        // The next button gets its own flag, timer box, runnable and handler, separate from the
        // prev button's, so each button's repeating stops on its own.
        val isNextStop = Ref.BooleanRef()
        val stopNextShowTimer = Ref.ObjectRef<Timer>()
        val nextShowRunnable = ShowRunnable(isNextStop, buttonsFragment)
        val nextHandler = Handler(Looper.getMainLooper())

        // 下一步
        buttonsFragment.nextBtn = findViewById<ImageView>(R.id.next_btn)
        buttonsFragment.nextBtn.bindGesture(
            onClick = ResetClick(buttonsFragment),
            onLongClick = NextStopTouchListener(isNextStop, stopNextShowTimer, buttonsFragment),
            onLongPress = NextStartTouchListener(isNextStop, stopNextShowTimer, buttonsFragment, nextHandler, nextShowRunnable),
        )

        // 胜率走势
        segmentOfTrend = WinrateLeadPanel(this, gameFacade)

        // 分支列表
        segmentOfVariation = ActionFragment(this, gameFacade)
        // Each list presenter gets its own adapter, and it must be set here because the pages
        // below call setEmptyItem on it.
        segmentOfVariation.adapter = GameStateBuilder.createAdapter()

        segmentOfSlip = BranchFilterFragment(this, gameFacade)
        segmentOfSlip.listAdapter = GameStateBuilder.createAdapter()

        // AI相似度
        segmentOfSimilar = SimilarFragment(this, gameFacade)

        segmentOfPerform = PerformSegment(this, gameFacade)

        rootView = findViewById(R.id.root_layout)
        titleBar = findViewById(R.id.toolbar)
        splitView = findViewById<SplitView>(R.id.split_view).apply {
            // The secondary pane cannot shrink below the tab page height dimension.
            setMinSecondaryContentSize(resources.getDimensionPixelSize(R.dimen.tab_page_height))
        }
        primaryContent = findViewById(R.id.content)
        secondaryContent = findViewById(R.id.content_sec)
        val boardLayout: RelativeLayout = findViewById(R.id.board_layout)
        operatePanel = findViewById(R.id.operate_panel)

        magicIndicator = findViewById(R.id.tab_bar)
        // The navigator takes its tab views from ReportNavigatorAdapter and is attached to
        // magicIndicator on the next line.
        val commonNavigator = CommonNavigator(this).apply {
            setAdapter(ReportNavigatorAdapter(this@HawkEyeReportActivity))
        }
        magicIndicator.navigator = commonNavigator

        viewPager = findViewById(R.id.view_pager)
        // Pages are added in this order: move tree, trend, move list, branch filter, similarity,
        // perform, which gives six pages, the same count as TITLE_RES_IDS.
        val viewList = mutableListOf<View>()
        // Inflated with a null parent and attachToRoot false; the pager adapter attaches the view
        // later. The tree's comment view gets LinkMovementMethod so links in comments respond to
        // taps.
        viewList.add(InflateUtil.inflate<View>(segmentOfGame.activity, R.layout.game_move_tree, null, false).also {
            segmentOfGame.scrollView = it.findViewById(R.id.tree_scroll)
            segmentOfGame.moveTreeView = it.findViewById(R.id.tree_game)
            segmentOfGame.moveTreeView.setClickSgfNodeListener(GameSgfNodeListener(segmentOfGame))
            segmentOfGame.commentView = it.findViewById(R.id.comment)
            segmentOfGame.commentView.movementMethod = LinkMovementMethod.getInstance()
        })
        viewList.add(segmentOfTrend.createView())
        viewList.add(
            InflateUtil.inflate<View>(segmentOfVariation.activity, R.layout.game_move_list, null, false).also {
                RecyclerViewSetup.setup(
                    it.findViewById<RecyclerViewEx>(R.id.moves),
                    MoveListSetup(segmentOfVariation)
                )
                // The empty item is shown by the adapter when the move list has no rows.
                segmentOfVariation.adapter.setEmptyItem(ActionFragment.EmptyHolder(0))
            }
        )
        viewList.add(
            InflateUtil.inflate<View>(segmentOfSlip.activity, R.layout.game_branch_filter, null, false).also {
                segmentOfSlip.filterGroup = it.findViewById(R.id.group_filter)
                // The filter listener gets segmentOfSlip and a fixed 1 as its arguments.
                segmentOfSlip.filterGroup.setOnCheckedChangeListener(
                    FilterGroupListener(
                        segmentOfSlip,
                        1
                    )
                )
                RecyclerViewSetup.setup(it.findViewById<RecyclerViewEx>(R.id.moves), SetupFunction(segmentOfSlip))
                segmentOfSlip.listAdapter.setEmptyItem(BranchFilterFragment.EmptyHolder(0))
            }
        )
        viewList.add(
            InflateUtil.inflate<View>(segmentOfSimilar.activity, R.layout.game_similar, null, false).also {
                segmentOfSimilar.descOfSimilar = it.findViewById(R.id.text_info)
                ViewBinder.onClick(segmentOfSimilar.descOfSimilar, SimilarDescClickListener(segmentOfSimilar))
                // Defaults to true, so the description is shown unless the preference was stored
                // as false.
                segmentOfSimilar.descOfSimilar.visibility =
                    if (Prefs.sharedPreferences.getBoolean("KEY_SHOW_AI_SIMILARITY_DESC", true)) View.VISIBLE else View.GONE
                segmentOfSimilar.overallChart = it.findViewById(R.id.chart_overall)
                segmentOfSimilar.overallChart.setOnChartValueSelectedListener(
                    SimilarChartSelectListener(segmentOfSimilar)
                )
                segmentOfSimilar.stageChart = it.findViewById(R.id.chart_stage)
                segmentOfSimilar.similarTitle = it.findViewById(R.id.title)
                it.findViewById<RadioGroup>(R.id.group_switch).setOnCheckedChangeListener(
                    SimilarGroupListener(segmentOfSimilar)
                )
                segmentOfSimilar.dataGroup = it.findViewById(R.id.data_switch)
                segmentOfSimilar.dataGroup.setOnCheckedChangeListener(
                    SimilarFilterListener(segmentOfSimilar)
                )
            }
        )
        viewList.add(
            InflateUtil.inflate<View>(segmentOfPerform.activity, R.layout.game_perform, null, false).also {
                segmentOfPerform.resultView = it.findViewById(R.id.perform_result)
            }
        )
        viewPager.adapter = ViewPagerAdapter(viewList)
        // With the limit equal to the page count (six), the pager keeps all pages alive, so views
        // bound to presenters stay attached while they render.
        viewPager.offscreenPageLimit = viewList.size
        // Keeps the tab indicator and the pager in step in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // Applies the layout for the current orientation at start; onConfigurationChanged repeats
        // this for later changes.
        updateLayoutForOrientation(resources.configuration)
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))

        // Each of these four game state slots takes one presenter; all assignments go through the
        // local state, not the apply receiver.
        gameFacade.gameState.apply {
            val state = gameFacade.gameState
            state.scoreListener = segmentOfInfoBar
            state.moveListener = segmentOfBoard
            state.stateListener = segmentOfHeatMap
            state.timerListener = segmentOfTerrainMap
        }
        // Listeners are registered only after every presenter has its views assigned, so callbacks
        // find those views in place.
        gameFacade.addTreeListener(segmentOfInfoBar)
        gameFacade.addTreeListener(segmentOfGame)
        gameFacade.addUpdateListener(segmentOfGame)
        gameFacade.gameState.branches += segmentOfSlip
        gameFacade.addRenderListener(segmentOfInfoBar)
        gameFacade.addRenderListener(segmentOfSimilar)
        gameFacade.addRenderListener(segmentOfHeatMap)
        gameFacade.addRenderListener(segmentOfTrend)
        gameFacade.addRenderListener(segmentOfVariation)
        gameFacade.addRenderListener(segmentOfPerform)
        // Loading starts last, on the IO dispatcher, after all listeners are registered, so the
        // updates it causes reach every presenter; the block is cast to the suspend receiver type
        // that launch expects.
        launch(Dispatchers.IO, block = HawkEyeLoadCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onResume() {
        super.onResume()

        // 设置主内容背景
        primaryContent.setBackgroundResource(
            when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
                1 -> R.drawable.bg_light_pattern
                2 -> R.drawable.bg_light_texture
                3 -> R.drawable.bg_simple_light
                else -> 0
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared analysis state in ScoreManager and notifies the controller when the
        // screen is destroyed.
        ScoreManager.resetAnalysis()
        gameFacade.notifyLoaded()
    }

    /**
     * Gets its sizes from preferences keyed by the full screen resolution, for example
     * KEY_CONTENT_WIDTH_1080x2400 on a 1080 by 2400 screen. A stored value of 0, or a missing one,
     * falls back to WRAP_CONTENT or MATCH_PARENT depending on orientation. The layout params are
     * changed in place and set back at the end so the views lay out again.
     */
    fun updateLayoutForOrientation(newConfig: Configuration) {
        // 加载尺寸
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val contentWidth = Prefs.getInt("KEY_CONTENT_WIDTH_${screenWidth}x$screenHeight", 0)
        // Uses the same width-by-height suffix as the width key, read again from the system
        // display metrics.
        val contentHeight = Prefs.getInt(
            "KEY_CONTENT_HEIGHT_${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}",
            0
        )
        // The casts assume the parent types in the layout: RelativeLayout for the split view, the
        // handle line and the operate panel, and LinearLayout for the handle and primary content.
        val splitViewParams = splitView.layoutParams as RelativeLayout.LayoutParams
        val splitViewHandleParams = splitView.handle.layoutParams as LinearLayout.LayoutParams
        val splitViewIconParams = findViewById<ImageView>(R.id.handle_line).layoutParams as RelativeLayout.LayoutParams
        val contentViewParams = primaryContent.layoutParams as LinearLayout.LayoutParams
        val operationPanelParams = operatePanel.layoutParams as RelativeLayout.LayoutParams

        // Landscape splits side by side: a 10dp wide, full-height handle with a 1dp vertical line
        // at its end edge, and content that wraps its width and fills its height unless a size is
        // stored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splitView.orientation = LinearLayout.HORIZONTAL

            // A BELOW rule with anchor 0 clears the rule, so the split view is no longer placed
            // under the toolbar.
            splitViewParams.addRule(RelativeLayout.BELOW, 0)

            splitViewHandleParams.width = GoUtils.dpToPx(10)
            splitViewHandleParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            splitViewIconParams.width = GoUtils.dpToPx(1)
            splitViewIconParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            splitViewIconParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            splitViewIconParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            val splitViewIcon = findViewById<ImageView>(R.id.handle_icon)
            splitViewIcon.setImageResource(R.drawable.ic_handle_portrait)

            contentViewParams.width = if (contentWidth > 0) contentWidth else ViewGroup.LayoutParams.WRAP_CONTENT
            contentViewParams.height = if (contentHeight > 0) contentHeight else ViewGroup.LayoutParams.MATCH_PARENT

            // The parent check keeps the title bar from being moved twice, because adding a view
            // that already has a parent throws IllegalStateException.
            if (titleBar.parent == rootView) {
                rootView.removeView(titleBar)
                secondaryContent.addView(titleBar)
            }
            // In landscape the operate panel sits below the toolbar, which is now inside
            // secondaryContent.
            operationPanelParams.addRule(RelativeLayout.BELOW, R.id.toolbar)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            splitView.orientation = LinearLayout.VERTICAL

            splitViewParams.addRule(RelativeLayout.BELOW, R.id.toolbar)

            splitViewHandleParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            splitViewHandleParams.height = GoUtils.dpToPx(10)
            splitViewIconParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            splitViewIconParams.height = GoUtils.dpToPx(1)
            splitViewIconParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            splitViewIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            val splitViewIcon = findViewById<ImageView>(R.id.handle_icon)
            splitViewIcon.setImageResource(R.drawable.ic_handle_landscape)

            contentViewParams.width = if (contentWidth > 0) contentWidth else ViewGroup.LayoutParams.MATCH_PARENT
            contentViewParams.height = if (contentHeight > 0) contentHeight else ViewGroup.LayoutParams.WRAP_CONTENT

            if (titleBar.parent == secondaryContent) {
                secondaryContent.removeView(titleBar)
                rootView.addView(titleBar)
            }
            // Clears the BELOW rule added in landscape.
            operationPanelParams.addRule(RelativeLayout.BELOW, 0)
        }
        // Setting the params back makes each view lay out again with the changed values.
        splitView.layoutParams = splitViewParams
        splitView.handle.layoutParams = splitViewHandleParams
        primaryContent.layoutParams = contentViewParams
        operatePanel.layoutParams = operationPanelParams
    }

    companion object {
        @JvmField
        val TITLE_RES_IDS = intArrayOf(
            R.string.title_game,
            R.string.title_trend,
            R.string.title_stones,
            R.string.title_branch,
            R.string.title_similar,
            R.string.title_that_game
        )
    }
}
