/*
 * Hosts an engine-versus-engine game: onCreate turns the CynoNexConfig from the launching intent
 * into a GameConfig, builds one GameController and hands it to every UI segment. Each segment then
 * gets its views and is registered on the controller's gameState slots or listener lists, and only
 * after that wiring is the start coroutine launched on the IO dispatcher.
 * updateLayoutForOrientation rearranges the split view, title bar and operate panel for landscape
 * or portrait, both at creation and on later configuration changes. onResume reapplies the chosen
 * background, and onDestroy stops speech output and resets shared analysis state.
 */
package cn.garlavik.aq.module.cynonex

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.board.ActionClickListener
import app.board.BoardViewPresenter
import app.board.CynoNexStartSegment
import app.board.GameInfoView
import app.board.HawkEyeOptionDialog
import app.board.HawkSegment
import app.board.ImageBackListener
import app.board.InfoDialogBuilder
import app.board.MenuClickListener
import app.board.MoveTreeSegment
import app.board.SettingsClickListener
import app.board.TextBackListener
import app.board.ToolbarSegment
import app.board.VariationListSetup
import app.board.VariationSegment
import app.board.WinrateBarClickListener
import app.cynonex.FinishActivityAction
import app.cynonex.MoveTreeListener
import app.cynonex.SaveAndOpenGameAction
import app.cynonex.StartGameCoroutine
import app.cynonex.TabPagerAdapter
import app.main.ScoreManager
import app.main.SoundPlayer
import app.listener.RecyclerBinder
import app.ui2.GameLogTabSegment
import app.ui2.HeatMapPresenter
import app.ui2.ScorePresenter
import app.ui2.WinrateLeadPanel
import app.ui3.ViewPagerAdapter
import app.util.GoUtils
import app.util2.GameStateBuilder
import app.util3.Prefs
import app.util3.TtsManager
import app.view.bindClick
import app.view.bindClickDelayed
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.RecyclerViewEx
import cn.garlavik.aq.view.SplitView
import cn.garlavik.lib.base.util.InflateUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CynoNexActivity : BaseActivity() {

    companion object {
        @JvmField
        val tabTitleResIds = intArrayOf(
            R.string.label_move_tree,
            R.string.label_trend_graph,
            R.string.label_variation_tree,
            R.string.label_engine_info
        )
    }

    /**
     * Set from the intent in onCreate before anything reads it; the segments built there receive
     * the same instance.
     */
    lateinit var cynoNexConfig: CynoNexConfig
    /**
     * The one controller shared by every segment below, so all of them observe and drive the same
     * game state.
     */
    lateinit var gameFacade: GameController

    lateinit var rootView: RelativeLayout
    lateinit var titleBar: RelativeLayout
    lateinit var splitView: SplitView
    lateinit var primaryContent: RelativeLayout
    lateinit var secondaryContent: RelativeLayout
    lateinit var operatePanel: RelativeLayout
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager

    lateinit var startSegment: CynoNexStartSegment
    lateinit var segmentOfInfoBar: GameInfoView
    lateinit var segmentOfBoard: BoardViewPresenter
    lateinit var segmentOfHeatMap: HeatMapPresenter
    lateinit var segmentOfTerrainMap: ScorePresenter
    lateinit var segmentOfToolbar: ToolbarSegment
    lateinit var segmentOfMoveTree: MoveTreeSegment
    lateinit var segmentOfTrend: WinrateLeadPanel
    lateinit var segmentOfVariation: VariationSegment
    lateinit var segmentOfLog: GameLogTabSegment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui2_activity_engines_duel)

        // as? yields null for a missing extra or one of another type, so either case falls back to
        // a default CynoNexConfig rather than throwing.
        cynoNexConfig =
            intent.getSerializableExtra("KEY_ENGINES_DUEL_CONFIG") as? CynoNexConfig
                ?: CynoNexConfig()

        val config = GameConfig()
        config.mPlayModeConfig.mGameType = 3
        config.mPlayModeConfig.mPlayMode = 1
        // Only the black-side limits, patch flag and style are copied here; allowResign is
        // inverted because the target field expresses the opposite.
        config.mPlayModeConfig.mMaxThinkTime = cynoNexConfig.blackMaxThinkTime
        config.mPlayModeConfig.mMinPlayInterval = cynoNexConfig.blackMinPlayInterval
        config.mPlayModeConfig.mMaxFirstPlayout = cynoNexConfig.blackMaxFirstPo
        config.mPlayModeConfig.mMaxTotalPlayout = cynoNexConfig.blackMaxTotalPo
        config.mPlayModeConfig.mBadMoveFixEnable = cynoNexConfig.blackPatch
        config.mPlayModeConfig.mDoNotResign = !cynoNexConfig.allowResign
        config.mPlayModeConfig.mStyle = cynoNexConfig.blackStyle
        gameFacade = GameController(config)
        // The game is created paused, so the engines do not move before the start coroutine runs.
        gameFacade.gameState.isPaused = true
        gameFacade.gameState.isRunning = cynoNexConfig.showHeatMap

        startSegment = CynoNexStartSegment(this, gameFacade, cynoNexConfig)
        // Exposes the same start segment through the nullable field declared at the end of the
        // class.
        segmentOfGame = startSegment

        // Inside apply, this is the GameInfoView, so each listener is built around the info bar
        // rather than the activity.
        segmentOfInfoBar = GameInfoView(this, gameFacade).apply {
            findViewById<View>(R.id.btn_info_menu).bindClick(InfoDialogBuilder(this))
            findViewById<ImageView>(R.id.btn_back).bindClick(ImageBackListener(this))
            titleView = findViewById(R.id.tv_move_number)
            titleView.bindClick(TextBackListener(this))
            titleView.setText(R.string.aql_move_number)
            winrateBarTip = findViewById(R.id.tv_winrate_bar_tip)
            winrateBar = findViewById(R.id.winrate_bar)
            winrateBar.bindClick(WinrateBarClickListener(this))
            blackNameView = findViewById(R.id.tv_black_name)
            whiteNameView = findViewById(R.id.tv_white_name)
            blackCaptureView = findViewById(R.id.tv_black_capture)
            whiteCaptureView = findViewById(R.id.tv_white_capture)
            blackRankView = findViewById(R.id.tv_black_rank)
            whiteRankView = findViewById(R.id.tv_white_rank)
            // 引擎没有段位：段位一栏显示双方的读秒
            blackTimeView = blackRankView
            whiteTimeView = whiteRankView
        }

        val hawkSegment = HawkSegment(this, gameFacade).apply {
            findViewById<ImageView>(R.id.btn_edit).bindClickDelayed(action = SettingsClickListener(this))
            hawkBtn = findViewById(R.id.btn_hawk_eye)
            hawkBtn.bindClickDelayed(action = HawkEyeOptionDialog(this))
            // The hawk-eye button is wired to its options dialog but hidden from the start.
            hawkBtn.visibility = View.GONE
            findViewById<ImageView>(R.id.btn_more).bindClickDelayed(action = MenuClickListener(this))
            findViewById<ImageView>(R.id.btn_action).bindClickDelayed(action = ActionClickListener(this))
        }

        segmentOfBoard = BoardViewPresenter(this, gameFacade).apply {
            boardView = findViewById(R.id.board)
        }

        segmentOfHeatMap = HeatMapPresenter(this, gameFacade)

        segmentOfTerrainMap = ScorePresenter(this, gameFacade)

        segmentOfToolbar = ToolbarSegment(this, gameFacade)

        segmentOfMoveTree = MoveTreeSegment(this, gameFacade)

        segmentOfTrend = WinrateLeadPanel(this, gameFacade)
        // Selection on the trend panel is turned off, so in this screen it only displays data.
        segmentOfTrend.selectionEnabled = false

        // The variation adapter must exist before the variation page below calls setLayoutOptions
        // on it.
        segmentOfVariation = VariationSegment(this, gameFacade).apply {
            variationAdapter = GameStateBuilder.createAdapter()
        }

        segmentOfLog = GameLogTabSegment(this, gameFacade)

        // 界面UI初始化

        rootView = findViewById(R.id.rl_root)
        titleBar = findViewById(R.id.layout_title)

        splitView = findViewById(R.id.split_view)
        // Keeps the secondary pane at least win_min_width pixels wide however far the divider is
        // dragged.
        splitView.setMinSecondaryContentSize(resources.getDimensionPixelSize(R.dimen.win_min_width))
        primaryContent = findViewById(R.id.content)
        secondaryContent = findViewById(R.id.sub_content)
        val containerLayout: RelativeLayout = findViewById(2131296518)

        operatePanel = findViewById(R.id.layout_operate)
        magicIndicator = findViewById(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this)
        // The tab navigator is attached to the indicator here; it is tied to the pager's page
        // changes only after the pages exist.
        commonNavigator.adapter = TabPagerAdapter(this)
        magicIndicator.navigator = commonNavigator

        viewPager = findViewById(R.id.pager)
        val views = ArrayList<View>()

        // Each page is inflated detached, with no parent and attachToRoot false, so the pager
        // adapter can add it; the move tree segment keeps references to the scroll view and tree
        // view found inside it.
        views.add(InflateUtil.inflate<View>(segmentOfMoveTree.activity, 2131493116, null, false).apply {
            segmentOfMoveTree.scrollView = findViewById(R.id.scroll_move_tree)
            segmentOfMoveTree.moveTreeView = findViewById(R.id.move_tree)
        })
        views.add(segmentOfTrend.createView())
        views.add(InflateUtil.inflate<View>(segmentOfVariation.activity, 2131493127, null, false).apply {
            RecyclerBinder.bind(findViewById<RecyclerViewEx>(R.id.recycler), VariationListSetup(segmentOfVariation))
            segmentOfVariation.variationAdapter.setLayoutOptions(VariationSegment.Options(0))
        })

        // Three pages are added: move tree, trend graph and variation list, in that order.
        viewPager.adapter = ViewPagerAdapter(views)
        // With three pages and a limit of 3, every page stays within range of any selected page,
        // so none is destroyed and the views held by the segments stay valid.
        viewPager.offscreenPageLimit = views.size
        // Binding syncs indicator selection and scrolling with the pager in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // 初始化方向
        updateLayoutForOrientation(resources.configuration)

        // 按设置隐藏状态栏
        setImmersive(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))

        // All gameState slots and listener lists are filled before the start coroutine is
        // launched, so every segment is already registered when the game begins.
        gameFacade.gameState.scoreInfo = segmentOfInfoBar
        gameFacade.gameState.moveListener = segmentOfBoard
        gameFacade.gameState.stateListener = segmentOfHeatMap
        gameFacade.gameState.timerListener = segmentOfTerrainMap
        gameFacade.gameState.engineHandler = segmentOfToolbar
        gameFacade.addRenderListener(segmentOfInfoBar)
        gameFacade.addRenderListener(segmentOfTrend)
        gameFacade.gameState.boardState = segmentOfVariation
        gameFacade.gameState.engineInfo = segmentOfLog

        // The info bar is added both as a render listener and as a tree listener, so it hears
        // about redraws and move tree changes alike.
        gameFacade.addTreeListener(segmentOfInfoBar)
        gameFacade.addTreeListener(MoveTreeListener(this))

        // Starting the game is handed off to StartGameCoroutine on Dispatchers.IO, so that work
        // stays off the main thread.
        launch(Dispatchers.IO, block = StartGameCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    // 更新布局
    fun updateLayoutForOrientation(newConfig: Configuration) {
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        // Sizes are saved per screen size; on a 1080x2340 screen the key is
        // KEY_CONTENT_WIDTH_1080x2340, and a stored value of 0 or less means use the default for
        // the orientation.
        val contentWidth = Prefs.getInt("KEY_CONTENT_WIDTH_${width}x${height}", 0)
        val contentHeight = Prefs.getInt("KEY_CONTENT_HEIGHT_${width}x${height}", 0)
        val rlParamsSplitView = splitView.layoutParams as RelativeLayout.LayoutParams
        val llParamsSplitHandle = splitView.handle.layoutParams as LinearLayout.LayoutParams
        val rlParamsSplitShadow =
            findViewById<ImageView>(R.id.iv_shadow).layoutParams as RelativeLayout.LayoutParams
        val llParamsContent = primaryContent.layoutParams as LinearLayout.LayoutParams
        val rlParamsOperator = operatePanel.layoutParams as RelativeLayout.LayoutParams
        // Any orientation other than landscape or portrait matches no branch, and the params are
        // then reassigned unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> { //横屏
                splitView.orientation = LinearLayout.HORIZONTAL
                // RelativeLayout treats anchor 0 as no anchor, so this drops the BELOW rule and
                // the split view can reach the top beside the relocated title bar.
                rlParamsSplitView.addRule(RelativeLayout.BELOW, 0)
                llParamsSplitHandle.width = GoUtils.dpToPx(10)
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: in landscape the handle is a 10dp
                // vertical strip that spans the full height.
                llParamsSplitHandle.height = -1
                rlParamsSplitShadow.width = GoUtils.dpToPx(1)
                rlParamsSplitShadow.height = -1
                rlParamsSplitShadow.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                rlParamsSplitShadow.addRule(RelativeLayout.ALIGN_PARENT_END)
                findViewById<ImageView>(2131296681).setImageResource(R.drawable.shadow_right)
                // Without a saved size the primary content wraps its width and fills the height; a
                // saved positive size overrides either one.
                llParamsContent.width = if (contentWidth <= 0) -2 else contentWidth
                llParamsContent.height = if (contentHeight <= 0) -1 else contentHeight
                // The parent check keeps repeated calls from moving the bar twice; adding a view
                // that already has a parent throws.
                if (titleBar.parent == rootView) {
                    rootView.removeView(titleBar)
                    secondaryContent.addView(titleBar)
                }
                // In landscape the operate panel is placed under the title bar that now sits in
                // the secondary pane.
                rlParamsOperator.addRule(RelativeLayout.BELOW,titleBar.id)
            }

            Configuration.ORIENTATION_PORTRAIT -> { //竖屏
                splitView.orientation = LinearLayout.VERTICAL
                // In portrait the title bar is back in the root, and the split view sits below it
                // with a 10dp horizontal handle.
                rlParamsSplitView.addRule(RelativeLayout.BELOW, titleBar.id)
                llParamsSplitHandle.width = -1
                llParamsSplitHandle.height = GoUtils.dpToPx(10)
                rlParamsSplitShadow.width = -1
                rlParamsSplitShadow.height = GoUtils.dpToPx(1)
                rlParamsSplitShadow.removeRule(RelativeLayout.ALIGN_PARENT_END)
                rlParamsSplitShadow.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                findViewById<ImageView>(2131296681).setImageResource(R.drawable.shadow_top)
                llParamsContent.width = if (contentWidth <= 0) -1 else contentWidth
                llParamsContent.height = if (contentHeight <= 0) -2 else contentHeight
                // Reverses the landscape move, guarded the same way, so the title bar ends up back
                // in rootView.
                if (titleBar.parent == secondaryContent) {
                    secondaryContent.removeView(titleBar)
                    rootView.addView(titleBar)
                }
                // Anchor 0 clears the landscape BELOW rule on the operate panel.
                rlParamsOperator.addRule(RelativeLayout.BELOW,0)
            }
        }
        // Setting the params again makes the views lay out with the changed rules and sizes.
        splitView.layoutParams = rlParamsSplitView
        splitView.handle.layoutParams = llParamsSplitHandle
        primaryContent.layoutParams = llParamsContent
        operatePanel.layoutParams = rlParamsOperator
    }

    /**
     * Back never finishes the activity directly: the dialog either saves and opens the game or
     * discards it and finishes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        showDialog(
            title = getString(R.string.aql_tip_edit),
            message = null,
            positiveText = getString(R.string.aql_save_game),
            negativeText = getString(R.string.aql_give_up_edit),
            onPositiveAction = SaveAndOpenGameAction(this),
            onNegativeAction = FinishActivityAction(this)
        )
    }

    /**
     * Stops any speech still in progress, resets the score manager's analysis state and notifies
     * the controller as the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        val engineThread: TextToSpeech? = (SoundPlayer.`ttsManager$delegate`.value as TtsManager).tts
        engineThread?.stop()
        ScoreManager.resetAnalysis()
        gameFacade.notifyLoaded()
    }

    override fun onResume() {
        super.onResume()
        // 设置背景
        val bgIndex = Prefs.getInt("KEY_BACKGROUND_IMAGE", 1);
        // Index 1 is the default; any index other than 1 to 3 maps to 0, and
        // setBackgroundResource(0) removes the background.
        val bgRes = when (bgIndex) {
            1 -> R.drawable.bg_gradient3
            2 -> R.drawable.bg_gradient_b
            3 -> R.drawable.bg_gradient_c
            else -> 0
        }
        primaryContent.setBackgroundResource(bgRes)
    }

    /**
     * Runs when the activity handles the configuration change itself instead of being recreated,
     * so the layout is rearranged in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig)
    }

    /** 开始对局的分段，即 startSegment：载入棋谱后（renbemex.callbacks.MainThreadTask）由它开始对局 */
    @JvmField
    var segmentOfGame: CynoNexStartSegment? = null

    /** 载入棋谱后按当前屏幕方向重排界面 */
    fun updateViews() = updateLayoutForOrientation(resources.configuration)
}
