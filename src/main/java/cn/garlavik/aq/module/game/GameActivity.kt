/*
 * Hosts the Go game screen. On first launch it holds everything back behind a privacy dialog;
 * after consent, startApp loads cached and remote A/B configs and, sometimes after a media
 * permission request, calls setupViews. setupViews builds one GameController from the cached
 * config and hands it to every segment. It wires each segment to its views and click handlers,
 * fills a three-page ViewPager and lays out the split view for the current orientation.
 * bindSegments then registers the segments on the controller, collects download flows, sends an
 * integrity report and launches GameStartCoroutine. The lateinit fields exist only after
 * setupViews, so lifecycle callbacks check them first, and autoSave writes the record and config
 * that the next setupViews reads back.
 */
package cn.garlavik.aq.module.game

import app.ui2.BoardEventLambda as BoardDoubleTapAction
import app.ui2.LongPressStoneHandler
import app.ui2.BoardPresenter2
import app.ui2.BoardTouchHandler as BoardTouchDownAction
import app.ui2.BoardTouchLambda as BoardTouchUpAction
import app.ui2.CameraMenuClickHandler
import app.ui2.ResignInterstitialHandler
import app.ui2.ClearHintAction
import app.ui2.HighlightClearHandler
import segment.CommentaryLongClickListener
import segment.DiscardCommentAction
import app.ui2.ExpandExtraJob as ExtraToolbarExpandTask
import app.ui2.ExpandExtraAction
import app.ui2.FlashAnalysisClick
import app.ui2.ScoreItemSetup
import app.ui2.AutoPlayToggleAction as GameModeAction
import app.ui2.GameFragment
import app.ui2.BoardPresenter
import segment.HawkEyeAction
import app.ui2.HeatMapPresenter
import app.ui2.ToggleFlagsAction as HintAction
import app.ui2.GameInfoBarSegment as InfoBarSegment
import segment.KeyboardAction
import app.ui2.GameBoardView as ListenerSegment
import app.ui2.LiveGamePresenter
import app.ui2.PlayToggleAction as MainObtainAction
import app.ui2.SgfFileLoader
import app.ui2.LeftRightListener
import segment.NewGameAction
import app.ui2.ImageClickAction
import app.ui2.StartAutoPlayAlt
import app.ui2.AutoPlayStopTouch
import app.ui2.DeferredRunnable
import app.ui2.NoAdMenuClick
import app.ui2.SwitchCheckListener
import app.ui2.NoticeCloseHandler
import app.ui2.NoticeListHandler as NoticeLoadedCallback
import app.ui2.NoticeClickHandler
import app.ui2.SelectionPresenter as ObserverSegment
import segment.ObtainAction
import app.ui2.ShareMenuAction as ObtainIntroAction
import app.ui2.ResetGameCoroutine as OpenGameTask
import app.ui2.ShareMenuAction2 as OptionAction
import app.ui2.GameLogTabSegment as PanelSegment
import app.ui2.PlayArrowClickListener
import app.ui2.FirstButtonAction
import app.ui2.StartAutoPlay
import app.ui2.TouchReleaseAction
import app.ui2.ReadyRunnable
import segment.RateLayoutClickAction
import segment.RedoAction
import app.ui2.ShareMenuClickHandler2 as ShareAction
import segment.SummaryAction
import app.ui2.ScorePresenter
import app.ui2.GamePanel
import app.ui2.WinrateLeadPanel
import app.ui2.ToggleGameClickAction as UndoAction
import app.ui2.OpenVariationAction
import app.ui2.LeelaAnalyseSetup
import app.ui2.VariationPresenter
import app.ui2.WinrateClickAction as WinrateBarClickAction

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.base.BaseActivity

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.update.BmobUpdateAgent
import cn.garlavik.aq.AhQGoApplication
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.module.common.ABConfig
import cn.garlavik.aq.module.game.Notice as NoticeBean
import cn.garlavik.aq.module.hawkeye.HawkEyeTask
import cn.garlavik.aq.module.hawkeye.HawkEyeTaskStore
import cn.garlavik.aq.view.DraggableRelativeLayout
import cn.garlavik.aq.view.RecyclerViewEx
import cn.garlavik.aq.view.SplitView
import cn.garlavik.lib.base.util.InflateUtil
import cn.garlavik.lib.go.board.BoardView

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.hjq.permissions.XXPermissions
import com.umeng.cconfig.UMRemoteConfig

import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import net.lucode.hackware.magicindicator.MagicIndicator

import app.ads.AdManager
import extensions.ViewBinder
import common.DeviceInfo
import app.util3.Prefs
import crypto.Crypto
import startup.PrivacyDialog
import app.image.UriUtils as UpdateDownloadListener
import game.startup.StartGameDialogCoroutine
import game.startup.LoadingProgressCoroutine
import game.startup.SendToBackAction
import game.startup.FinishGameAction
import gameui.PreloadTask
import game.startup.GameStartCoroutine
import game.startup.SecondLoadingProgressCoroutine
import game.startup.TabIndicatorAdapter
import game.startup.StartGameStateCoroutine
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.ui3.ViewPagerAdapter
import ui.permission.PermissionUtilsKt
import app.listener.RecyclerBinder
import app.main.ABConfigQueryListener
import app.main.DeviceConfigHelper as ABConfigs
import app.main.WeightFileConfig
import app.main.ConfigUpdateAction as ConfigFailureCallback
import app.main.ConfigListCallback
import service.ConfigLoadAction
import service.DeviceId
import app.main.StoragePaths
import service.IntegrityReportTask
import service.IntegrityReporter
import service.NoticeFailure
import app.main.NoticeQueryListener
import app.main.StorageDirs as Paths
import service.SecurityFlags
import app.main.SoundPlayer
import app.main.EventTracker as StatEvent
import app.main.UpdateChecker
import size.dp
import split.ContentSizeChangeListener
import tree.SgfNodeClickListener
import app.image.UriUtils as UpdateDialogListener
import app.util2.CacheStore
import app.list.ItemAdapter
import app.util3.TtsManager
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import extensions.ViewBinder as ClickUtils

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

class GameActivity : BaseActivity() {

    /**
     * The single controller shared by every segment, created in setupViews from the cached or
     * default GameConfig. It stays uninitialized until the user has consented, so autoSave and
     * onDestroy check isInitialized before using it.
     */
    lateinit var gameFacade: GameController
    /**
     * rootView and secondaryContent take turns as the parent of titleBar;
     * adjustLayoutForOrientation moves the title bar between them when the orientation changes.
     */
    lateinit var rootView: RelativeLayout
    lateinit var titleBar: RelativeLayout
    lateinit var splitView: SplitView
    lateinit var primaryContent: RelativeLayout
    lateinit var secondaryContent: RelativeLayout
    lateinit var operatePanel: RelativeLayout
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager

    /**
     * Each segment is built in setupViews with this activity and gameFacade, then hooked to the
     * controller in bindSegments, so none of them may be touched before setupViews has run.
     */
    lateinit var segmentOfInfoBar: InfoBarSegment
    lateinit var segmentOfMenuBar: SgfFileLoader
    lateinit var segmentOfBoard: BoardPresenter2
    lateinit var segmentOfHeatMap: HeatMapPresenter
    lateinit var segmentOfTerrainMap: ScorePresenter
    lateinit var segmentOfToolbar: GamePanel
    lateinit var segmentOfGameMode: GameFragment
    lateinit var segmentOfGame: BoardPresenter
    lateinit var segmentOfTrend: WinrateLeadPanel
    lateinit var segmentOfVariation: VariationPresenter
    lateinit var segmentOfPanel: PanelSegment
    lateinit var segmentOfLive: LiveGamePresenter

    /**
     * Bound at the end of setupViews and unbound in onDestroy. The unbind is wrapped in
     * runCatching because unbindService throws when the connection was never bound, which happens
     * when the user never consented.
     */
    val mGameServiceConnection: GameServiceConnection = GameServiceConnection()
    /**
     * Collected in onCreate through a 1000 ms debounce, so GameProgressCollector receives a value
     * only after one full second passes with no newer emission.
     */
    val mIdleTimeoutState = MutableStateFlow(0L)

    /**
     * These hold the display size that was current when primaryContent was last laid out.
     * onConfigurationChanged uses them to build the pref key before refreshing them, so sizes are
     * stored per screen shape; for example, a 1080x2400 screen gives the key
     * KEY_CONTENT_WIDTH_1080x2400.
     */
    var screenWidth = Resources.getSystem().displayMetrics.widthPixels
    var screenHeight = Resources.getSystem().displayMetrics.heightPixels

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before either branch below, because startApp reaches setupViews,
        // and every findViewById there depends on it.
        setContentView(R.layout.ahq_o_)

        // With consent already given, the whole startup chain runs right away. Without it, the
        // dialog's agree action calls recreate(), which runs onCreate again and so reaches this
        // check a second time.
        if (Prefs.sharedPreferences.getBoolean("KEY_AGREE_PRIVACY", false)) {
            startApp(this@GameActivity)
        } else {
            PrivacyDialog(this, {
                // 同意后按正常启动重建（界面及其模块随 onResume 恢复）
                recreate()
            }, {
                // 拒绝则退出
                finish()
            }).show()
            // 面板在同意后重建时才有，其进度收集随之启动
            return
        }

        // Reached only on the consented path, because the dialog branch returns early.
        // BaseActivity serves as the coroutine scope here, so the collection is tied to this
        // activity.
        launch(EmptyCoroutineContext) {
            val collector = GameProgressCollector<Long>(this@GameActivity)
            mIdleTimeoutState.debounce(1000L).collect(collector)
        }
    }

    override fun onResume() {
        super.onResume()
        // opened from another app before the first start: the views come after the consent
        if (!::primaryContent.isInitialized) return

        // 设置背景
        when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
            // Values 1 to 3 pick one of three backgrounds, 1 is the default, and any other stored
            // value removes the background.
            1 -> primaryContent.setBackgroundResource(R.drawable.ahq_k_q)
            2 -> primaryContent.setBackgroundResource(R.drawable.ahq_k_r)
            3 -> primaryContent.setBackgroundResource(R.drawable.ahq_k_s)
            else -> primaryContent.background = null
        }

        // 沉浸式
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))
    }

    /**
     * 自动保存棋谱和配置
     */
    fun autoSave() {
        // Skips the save until the controller exists. The work runs on the IO dispatcher so that
        // serializing the record does not block the UI thread.
        if (::gameFacade.isInitialized) {
            launch(Dispatchers.IO) {
                // Nothing is written while there is no record, so an earlier cache survives an
                // empty session.
                if (gameFacade.controller.record != null) {
                    // 缓存当前棋谱
                    CacheStore.writeSerializable((filesDir.absolutePath), "CACHE_GAME", TmpGame(gameFacade.controller.record?.toSgf() ?: "", segmentOfGame.moveTreeView.highlightIndex))
                    // 缓存当前配置
                    CacheStore.writeSerializable((filesDir.absolutePath), "CACHE_CONFIG", gameFacade.currentConfig())
                }
            }
        }
    }

    /**
     * 对局载入完成（GameStartCoroutine）：关闭载入进度框
     */
    fun onGameLoaded() {
        dismissProgressDialog()
    }

    /**
     * Android calls this when the activity may be killed, so the cache is refreshed before that
     * can happen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        autoSave()
    }

    /**
     * 初始化软件
     */
    fun setupViews() {
        // region GameFacade
        val config = if (CacheStore.fileExists(filesDir.absolutePath, "CACHE_CONFIG")) {
            // A file that exists but does not read back as a GameConfig (another type or null)
            // falls back to the default config instead of failing.
            CacheStore.readSerializable(filesDir.absolutePath, "CACHE_CONFIG") as? GameConfig ?: GameConfig()
        } else {
            GameConfig()
        }
        gameFacade = GameController(config)
        // endregion

        // region InfoBar
        segmentOfInfoBar = InfoBarSegment(this@GameActivity, gameFacade).apply {
            whoLabel = findViewById(R.id.label_who)
            winrateBar = findViewById(R.id.winrate_bar)
            ViewBinder.onClick(winrateBar, WinrateBarClickAction(this))
            ViewBinder.onClick(findViewById<LinearLayout>(R.id.layout_rate), RateLayoutClickAction(this))
            blackWinrateBtn = findViewById(R.id.btn_winrate_black)
            whiteWinrateBtn = findViewById(R.id.btn_winrate_white)
            blackScoreBtn = findViewById(R.id.btn_score_black)
            whiteScoreBtn = findViewById(R.id.btn_score_white)
            blackMoveBtn = findViewById(R.id.btn_move_black)
            whiteMoveBtn = findViewById(R.id.btn_move_white)
            blackTimeView = findViewById(R.id.tv_time_black)
            whiteTimeView = findViewById(R.id.tv_time_white)
        }
        // endregion

        // region Game
        segmentOfGame = BoardPresenter(this@GameActivity, gameFacade).apply {
            // Starts with an empty node adapter and notice list. Its views are filled later from
            // the inflated game page, near the ViewPager setup.
            nodeAdapter = ItemAdapter()
            notices = ArrayList()
        }
        // endregion

        // region MenuBar
        segmentOfMenuBar = SgfFileLoader(this@GameActivity, gameFacade).apply {
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_new_game), action = NewGameAction(this))
            // The load, save and camera buttons get their click handlers but start hidden; the
            // no-ad button and its spacer are shown only when ABConfigs.isNoAdEnabled() returns
            // true.
            flashBtn = findViewById(R.id.btn_load_file)
            ViewBinder.onThrottleClick(flashBtn, action = FlashAnalysisClick(this))
            flashBtn.visibility = View.GONE
            hawkBtn = findViewById(R.id.btn_save_file)
            ViewBinder.onThrottleClick(hawkBtn, action = HawkEyeAction(this))
            hawkBtn.visibility = View.GONE
            // The casts turn the action objects into the function type that ViewBinder expects for
            // this kind of view.
            ViewBinder.onClick(findViewById<ImageView>(R.id.btn_share), ShareAction(this) as (ImageView) -> Unit)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_summary), action = SummaryAction(this))
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_option), action = OptionAction(this) as (ImageView) -> Unit)
            cameraBtn = findViewById(R.id.btn_big_pic)
            ViewBinder.onThrottleClick(cameraBtn, action = CameraMenuClickHandler(this) as (ImageView) -> Unit)
            cameraSpace = findViewById(R.id.txt_big_pic)
            cameraBtn.visibility = View.GONE
            cameraSpace.visibility = View.GONE
            noAdBtn = findViewById(R.id.settings_local_analysis)
            ViewBinder.onThrottleClick(noAdBtn, action = NoAdMenuClick(this) as (ImageView) -> Unit)
            noAdSpace = findViewById(R.id.update_new)
            noAdBtn.visibility = if (ABConfigs.isNoAdEnabled()) View.VISIBLE else View.GONE
            noAdSpace.visibility = if (ABConfigs.isNoAdEnabled()) View.VISIBLE else View.GONE
            // Both listeners are set before update() so they are in place for that check. The
            // update is not limited to Wi-Fi, and it is skipped entirely when
            // UpdateChecker.forceUpdate is true.
            BmobUpdateAgent.setDialogListener(UpdateDialogListener())
            BmobUpdateAgent.setUpdateDownloadListener(UpdateDownloadListener())
            BmobUpdateAgent.setUpdateOnlyWifi(false)
            if (!(UpdateChecker.forceUpdate)) BmobUpdateAgent.update(this@GameActivity)
        }
        // endregion

        // region BoardView
        segmentOfBoard = BoardPresenter2(this@GameActivity, gameFacade).apply {
            // The board view is stored in boardView while it is passed to onGestures. The second
            // argument is null, and four handlers are registered for the remaining gesture slots.
            ClickUtils.onGestures(findViewById<BoardView>(R.id.board).also { boardView = it }, null, BoardDoubleTapAction(this) as (View, MotionEvent) -> Unit, LongPressStoneHandler(this) as (View, Long, Float, Float) -> Unit, BoardTouchDownAction(this) as (View, MotionEvent) -> Unit, BoardTouchUpAction(this) as (View, MotionEvent) -> Unit)
            heatMapView = findViewById(R.id.heatmap)
            // The clicked layout is stored as okBtn, and clicking it runs HighlightClearHandler.
            ViewBinder.onClick(findViewById<DraggableRelativeLayout>(R.id.clicked_layout).also { okBtn = it }, HighlightClearHandler(this) as (DraggableRelativeLayout) -> Unit)
        }
        // endregion

        segmentOfHeatMap = HeatMapPresenter(this@GameActivity, gameFacade)
        segmentOfTerrainMap = ScorePresenter(this@GameActivity, gameFacade)

        // region ToolBar
        segmentOfToolbar = GamePanel(this@GameActivity, gameFacade).apply {
            extraToolbar = findViewById(R.id.extra_toolbar_container)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_change_toolbar).also { extraBtn = it }, action = ExpandExtraAction(this) as (ImageView) -> Unit)
            // The default is true, so the extra toolbar starts expanded until the user collapses
            // it. Marking extraBtn as selected keeps the button in step with the expand task
            // launched next.
            if (Prefs.sharedPreferences.getBoolean("KEY_EXPAND_EXTRA_TOOL_BAR_V2", true)) {
                extraBtn.isSelected = true
                this@GameActivity.launch(EmptyCoroutineContext, block = ExtraToolbarExpandTask(this))
            }
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_discard_comment), action = DiscardCommentAction(this))
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_keyboard), action = KeyboardAction(this))
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_undo).also { undoBtn = it }, action = UndoAction(this) as (ImageView) -> Unit)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_redo), action = RedoAction(this))
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_play).also { playBtn = it }, action = PlayArrowClickListener(this))
            // the play button is the panel's auto-play button; its resign button shows while playing the AI
            autoPlayBtn = playBtn
            resignBtn = findViewById(R.id.btn_resign)
            // Resigns for the player's colour taken from the current play-mode config, not for the
            // side to move.
            ViewBinder.onThrottleClick(resignBtn, action = { _: View -> gameFacade.resign(gameFacade.session.mGameConfig.mPlayModeConfig.mPlayerColor) })
            // the pass button: ResignInterstitialHandler shows the interstitial, then passes for the side to play (the player's side against the AI)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_pass).also { passBtn = it }, action = { _: View -> ResignInterstitialHandler(this).invoke() })
            // the hint button toggles the heat map (HintAction), over the board's heat map view
            heatMapBtn = findViewById(R.id.btn_hint)
            // The board segment's heatMapView and this segment's heatMapView and knightMoveView
            // all refer to the one R.id.heatmap view.
            heatMapView = findViewById(R.id.heatmap)
            // This button uses a 100 ms throttle instead of ViewBinder's default interval.
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_clear), 100L, ClearHintAction(this) as (ImageView) -> Unit)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_hint), action = HintAction(this) as (ImageView) -> Unit)
            // Hold-to-repeat state for the previous button. The same BooleanRef and Timer ref go
            // to the runnable, the long-press starter and the release handler, so the release
            // handler acts on the flag and timer that the long press set up. The Handler is bound
            // to the main looper.
            val timerTrackAutoPlay = Ref.BooleanRef()
            val timerRefTrackAutoPlay = Ref.ObjectRef<Timer>()
            val repeatTrackAutoPlay = ReadyRunnable(
                timerTrackAutoPlay,
                this
            )
            val handlerTrackAutoPlay = Handler(Looper.getMainLooper())
            // A plain tap runs FirstButtonAction, the long-press slot starts the repeat and onUp
            // ends it, while the double-tap slot is null.
            ClickUtils.onGestures(findViewById<ImageView>(R.id.btn_auto_track_prev).also { prevBtn = it }, FirstButtonAction(this) as (View) -> Unit, null, StartAutoPlay(timerTrackAutoPlay, timerRefTrackAutoPlay, this, handlerTrackAutoPlay, repeatTrackAutoPlay) as (View, Long, Float, Float) -> Unit, onUp = TouchReleaseAction(timerTrackAutoPlay, timerRefTrackAutoPlay, this) as (View, MotionEvent) -> Unit)
            // The next button has its own flag, timer ref and handler, so holding one arrow does
            // not affect the other's repeat state.
            val timerTrackAutoNext = Ref.BooleanRef()
            val timerRefTrackAutoNext = Ref.ObjectRef<Timer>()
            val repeatTrackAutoNext = DeferredRunnable(
                timerTrackAutoNext,
                this
            )
            val handlerTrackAutoNext = Handler(Looper.getMainLooper())
            ClickUtils.onGestures(findViewById<ImageView>(R.id.btn_auto_track_next).also { nextBtn = it }, ImageClickAction(this) as (View) -> Unit, null, StartAutoPlayAlt(timerTrackAutoNext, timerRefTrackAutoNext, this, handlerTrackAutoNext, repeatTrackAutoNext) as (View, Long, Float, Float) -> Unit, onUp = AutoPlayStopTouch(timerTrackAutoNext, timerRefTrackAutoNext, this) as (View, MotionEvent) -> Unit)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_variation).also { variationBtn = it }, action = OpenVariationAction(this))
            effectView = findViewById(R.id.effect_view)
            konfettiView = findViewById(R.id.konfetti_view)
            knightMoveView = findViewById(R.id.heatmap)
        }
        // endregion

        // region GameMode
        segmentOfGameMode = GameFragment(this@GameActivity, gameFacade).apply {
            ViewBinder.onThrottleClick(findViewById<ImageView>(2131296527), action = GameModeAction(this) as (ImageView) -> Unit)
            ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.btn_main_obtain), action = MainObtainAction(this) as (ImageView) -> Unit)
            stateSwitch = findViewById(R.id.switch_no_chinese)
            // The listener is built with the fixed value 0 and this segment.
            stateSwitch.setOnCheckedChangeListener(SwitchCheckListener(0, this))
            levelButton = findViewById(R.id.obtain_room)
            levelButton.setLeftText(R.string.ahq_strings65)
            levelButton.setRightText(R.string.ahq_strings64)
            // The level button is a two-sided selector: the texts set above label its left and
            // right sides, and LeftRightListener receives the selection.
            levelButton.setSelectedListener(LeftRightListener(this))
            ViewBinder.onClick(findViewById<TextView>(R.id.label_obtain_intro), ObtainIntroAction(this) as (TextView) -> Unit)
            ViewBinder.onClick(findViewById<ImageView>(R.id.label_obtain).also { stopBtn = it }, ObtainAction(this))
            findViewById<RelativeLayout>(2131296518)
        }
        // endregion

        ObserverSegment(this@GameActivity, gameFacade)

        // region TrendView
        segmentOfTrend = WinrateLeadPanel(this@GameActivity, gameFacade)
        // endregion

        // region BottomView
        segmentOfVariation = VariationPresenter(this@GameActivity, gameFacade).apply {
            // Filled once the variation page is bound; its first item, Marker(0), is added after
            // that page is inflated.
            variationTree = ItemAdapter()
        }
        ListenerSegment(this@GameActivity, gameFacade)
        segmentOfPanel = PanelSegment(this@GameActivity, gameFacade)
        // endregion

        // region LiveView
        segmentOfLive = LiveGamePresenter(this@GameActivity, gameFacade)
        // endregion

        // 分屏
        rootView = findViewById(R.id.layout_root)
        titleBar = findViewById(R.id.layout_title_bar)
        splitView = findViewById(R.id.layout_split)
        // The secondary pane cannot shrink below the title bar's height, so the panel and its tab
        // row stay reachable when the divider is dragged.
        splitView.setMinSecondaryContentSize(resources.getDimensionPixelSize(R.dimen.ahq_height_title_bar))
        splitView.setOnContentSizeChangeListener(ContentSizeChangeListener(this@GameActivity))
        primaryContent = findViewById(R.id.layout_primary_content)
        secondaryContent = findViewById(R.id.layout_secondary_content)
        findViewById<RelativeLayout>(2131296518)
        operatePanel = findViewById(R.id.layout_panel)
        magicIndicator = findViewById(R.id.magic_indicator)
        // The tab strip gets its navigator here. ViewPagerHelper.bind, further down, keeps the
        // selected tab and the current page in step.
        val commonNavigator = CommonNavigator(this@GameActivity)
        commonNavigator.adapter = TabIndicatorAdapter(this@GameActivity)
        magicIndicator.navigator = commonNavigator
        viewPager = findViewById(R.id.view_pager)

        val views = ArrayList<View>()

        // The first page is the move tree and commentary page. Its views are assigned to
        // segmentOfGame here, not when the segment is constructed.
        val gameView = InflateUtil.inflate<View>(segmentOfGame.activity, 2131493117, null, false)
        segmentOfGame.apply {
            scrollView = gameView.findViewById(2131297105)
            moveTreeView = gameView.findViewById(2131297285)
            moveTreeView.setClickSgfNodeListener(SgfNodeClickListener(this, 1))
            labelView = gameView.findViewById(2131297233)
            // LinkMovementMethod makes links in the commentary text clickable. The long-click
            // listener handles the commentary separately from those links.
            labelView.movementMethod = LinkMovementMethod.getInstance()
            labelView.setOnLongClickListener(CommentaryLongClickListener(this))
            RecyclerBinder.bind(gameView.findViewById<RecyclerViewEx>(2131296770), ScoreItemSetup(this))
            AdManager.showBannerAd(activity, gameView.findViewById<ViewGroup>(2131296328), "move_tree_banner")
            noticeLayout = gameView.findViewById(2131296942)
            noticeSwitcher = gameView.findViewById(2131296943)
            ViewBinder.onClick(noticeSwitcher, NoticeClickHandler(this))
            ViewBinder.onClick(gameView.findViewById<ImageView>(2131296941), NoticeCloseHandler(this))

            // 检查通知
            val onNoticeLoaded = NoticeLoadedCallback(this)
            // Only notices with a version above the stored KEY_CLOSE_NOTICE_VERSION are fetched.
            // For example, with 3 stored, only notices of version 4 and up are loaded; with
            // nothing stored, the default 1 fetches version 2 and up.
            BmobQuery<NoticeBean>().addWhereGreaterThan("version", Prefs.getInt("KEY_CLOSE_NOTICE_VERSION", 1))
                .findObjects(NoticeQueryListener(NoticeFailure, onNoticeLoaded))
        }
        views.add(gameView)

        views.add(segmentOfTrend.createView())

        val variationView = InflateUtil.inflate<View>(segmentOfVariation.activity, 2131493127, null, false)
        RecyclerBinder.bind(variationView.findViewById<RecyclerViewEx>(2131296770), LeelaAnalyseSetup(segmentOfVariation))
        // Seeds the variation list with one Marker(0) item before the page is attached.
        segmentOfVariation.variationTree.addItem(segmentOfVariation.Marker(0))
        views.add(variationView)

        viewPager.adapter = ViewPagerAdapter(views)
        // The limit equals the page count (three), so the pager keeps every page alive and none is
        // recreated while swiping.
        viewPager.offscreenPageLimit = views.size
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // The sizes are refreshed right before the layout pass, so the size-key suffix matches
        // what adjustLayoutForOrientation reads.
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
        adjustLayoutForOrientation(resources.configuration)

        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))

        this@GameActivity.launch(Dispatchers.IO, block = PreloadTask(2))
        // Runs after every segment field has been assigned, because bindSegments reads all of
        // them. The service is bound last.
        bindSegments()
        bindService(Intent(this@GameActivity, GameService::class.java), mGameServiceConnection, BIND_AUTO_CREATE)
    }

    fun bindSegments() {
        // The single-slot listeners are plain assignments that replace any earlier holder. The
        // observer calls add to lists, and one segment can serve in several roles:
        // segmentOfInfoBar is the info-bar listener as well as a game, move and analysis observer.
        gameFacade.controller.infoBarListener = segmentOfInfoBar
        gameFacade.controller.boardListener = segmentOfBoard
        gameFacade.controller.heatMapListener = segmentOfHeatMap
        gameFacade.controller.terrainMapListener = segmentOfTerrainMap
        gameFacade.controller.toolbarListener = segmentOfToolbar
        gameFacade.addGameObserver(segmentOfInfoBar)
        gameFacade.addGameObserver(segmentOfToolbar)
        gameFacade.addGameObserver(segmentOfGameMode)
        gameFacade.addGameObserver(segmentOfLive)
        gameFacade.controller.liveListeners.add(segmentOfLive)
        gameFacade.addMoveObserver(segmentOfInfoBar)
        gameFacade.addMoveObserver(segmentOfBoard)
        gameFacade.addMoveObserver(segmentOfToolbar)
        gameFacade.addMoveObserver(segmentOfGame)
        gameFacade.addAnalysisObserver(segmentOfInfoBar)
        gameFacade.addAnalysisObserver(segmentOfTrend)
        gameFacade.controller.variationListener = segmentOfVariation

        // Each flow is collected in this activity's scope through a coroutine object built with
        // this activity and null, so the collection ends with the activity.
        WeightFileConfig.downloadStatus.onEach(StartGameStateCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(this)
        WeightFileConfig.downloadProgress.onEach(SecondLoadingProgressCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(this)
        StoragePaths.selectedEngineIndex.onEach(StartGameDialogCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(this)
        StoragePaths.downloadProgress.onEach(LoadingProgressCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(this)

        // The integrity report is built only when SecurityFlags.checked is set. The flag word
        // collects one bit per finding: 1 rooted, 2 emulator, 4 debugging, 8 hooked, 0x10 proxy,
        // 0x20 cloned, 0x80 any licence check failing, 0x100, and 0x200 a failed offline check.
        if (SecurityFlags.checked) {
            IntegrityReporter.reported = true
            val event = StatEvent()
            event.eventName = "1027"
            event.addParam("action", "2")
            var flags = if (SecurityFlags.rooted) 1 else 0
            if (SecurityFlags.emulator) {
                flags = flags or 2
            }
            if (SecurityFlags.debugging) {
                flags = flags or 4
            }
            if (SecurityFlags.hooked) {
                flags = flags or 8
            }
            if (SecurityFlags.proxy) {
                flags = flags or 0x10
            }
            if (SecurityFlags.cloned) {
                flags = flags or 0x20
            }

            // 校验本地授权文件
            val licenseFile = File(AhQGoApplication.getInstance().filesDir, "LICENSE")
            // Every failing step in this chain adds the same 0x80 bit: a missing file, a
            // mismatched licence text, a mismatched device-key signature, or a key of the wrong
            // length.
            if (licenseFile.exists() && licenseFile.isFile) {
                // The device code joins the model name, " | " and the CPU and GPU info strings.
                // The UUID read next is appended to it.
                val deviceCode = DeviceInfo.getModel() + " | " + (DeviceInfo.cpuInfo + DeviceInfo.gpuInfo)
                // Locking on DeviceId makes concurrent callers create the UUID file only once.
                // After that the stored value is reused across launches. Any I/O error is
                // swallowed, DeviceId.uuid stays null, and an empty string is used instead.
                val uuid = synchronized(DeviceId) {
                    if (TextUtils.isEmpty(DeviceId.uuid)) {
                        val uuidFile = File(AhQGoApplication.getInstance().filesDir, "UUID")
                        try {
                            if (!uuidFile.exists()) {
                                uuidFile.writeText(UUID.randomUUID().toString())
                            }
                            DeviceId.uuid = uuidFile.readText()
                        } catch (e: Exception) {
                        }
                    }
                    DeviceId.uuid ?: ""
                }
                val text = deviceCode + uuid
                // The value Crypto.engine().ll produces from the device text must match the whole
                // LICENSE file exactly; any difference sets 0x80.
                if ((if (text.isNotEmpty()) Crypto.engine().ll(text) else "") == licenseFile.readText()) {
                    val deviceKey = DeviceId.deviceKey()
                    if ((if (deviceKey.isNotEmpty()) Crypto.engine().ll(deviceKey) else "") == DeviceId.deviceKeySign()) {
                        val length = deviceKey.length
                        // The device key passes only when it is 8 to 16 characters long. For
                        // example, a 17-character key still sets 0x80 even when its signature
                        // matches.
                        if (8 > length || length >= 17) {
                            flags = flags or 0x80
                        }
                    } else {
                        flags = flags or 0x80
                    }
                } else {
                    flags = flags or 0x80
                }
            } else {
                flags = flags or 0x80
            }
            // Adds 0x100 whenever SecurityFlags.checked is set when this line runs.
            if (SecurityFlags.checked) {
                flags = flags or 0x100
            }

            // 离线授权校验
            if (UMRemoteConfig.getInstance().getConfigValue("OFFLINE_AUTH") == "true") {
                val deviceKey = DeviceId.deviceKey()
                val offlineFile = File(Paths.aqDir, Crypto.decrypt("2uGmV/k+BSpCNWhpBUMoPg=="))
                if (offlineFile.exists() && offlineFile.isFile && offlineFile.canRead()) {
                    val appName = AhQGoApplication.getInstance().applicationInfo?.name ?: ""
                    var md5 = ""
                    val lines = offlineFile.readLines()
                    val length = deviceKey.length
                    // tail holds the last six characters of the key, or the whole key when it is
                    // shorter. For example, a 4-character key gives all 4 characters and a
                    // 10-character key gives its last 6. takeLast(6) below yields the same
                    // characters.
                    val tail = deviceKey.substring(length - (if (6 > length) length else 6))
                    // Flag 0 is Base64.DEFAULT, which ends the encoded text with a line break.
                    // That line break becomes part of the hashed source string.
                    val encodedTail = Base64.encodeToString(tail.toByteArray(), 0)
                    val source = Crypto.encode(appName) + encodedTail + deviceKey.takeLast(6)
                    try {
                        val digest = MessageDigest.getInstance("MD5")
                        digest.update(source.toByteArray())
                        val bytes = digest.digest()
                        val builder = StringBuilder("")
                        for (b in bytes) {
                            // Kotlin bytes are signed, so negative values are shifted into 0..255
                            // and small values are padded to two hex digits. For example, byte -1
                            // becomes "ff" and byte 10 becomes "0a". Any exception leaves md5
                            // empty.
                            var value = b.toInt()
                            if (value < 0) {
                                value += 256
                            }
                            if (value < 16) {
                                builder.append("0")
                            }
                            builder.append(Integer.toHexString(value))
                        }
                        md5 = builder.toString()
                    } catch (e: Exception) {
                    }
                    // The file is read line by line, and one line must equal the lowercase hex
                    // digest exactly.
                    if (!lines.contains(md5)) {
                        flags = flags or 0x200
                    }
                } else {
                    flags = flags or 0x200
                }
            }
            // The flags go out as a decimal string. For example, a rooted emulator without a
            // LICENSE file reports 1 | 2 | 0x80 | 0x100, which is "387".
            event.addParam("type", flags.toString())
            event.report()

            val reportHandler = IntegrityReporter.handler
            // All pending callbacks on this handler are cleared first, so calling bindSegments
            // again does not stack follow-up reports. The next report then runs after a random 60
            // to 180 seconds, both ends included.
            reportHandler.handler.removeCallbacksAndMessages(null)
            val task = IntegrityReportTask()
            val delay = (60000L..180000L).random()
            reportHandler.handler.postDelayed(reportHandler.wrap(task), delay)
        }
        // Launched whether or not the integrity report ran.
        launch(EmptyCoroutineContext) { GameStartCoroutine(this@GameActivity) }
    }

    fun adjustLayoutForOrientation(config: Configuration) {
        // The saved content size is keyed by the current display size, and 0 means nothing has
        // been saved for this screen shape, so the layout falls back to wrap or match.
        val gameWidth = Prefs.getInt("KEY_CONTENT_WIDTH_${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}", 0)
        val gameHeight = Prefs.getInt("KEY_CONTENT_HEIGHT_${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}", 0)

        val splitViewLayoutParams = splitView.layoutParams as RelativeLayout.LayoutParams
        val splitViewHandleLayoutParams = splitView.handle.layoutParams as LinearLayout.LayoutParams
        val splitViewHandleBtnLayoutParams = findViewById<ImageView>(R.id.btn_handle).layoutParams as RelativeLayout.LayoutParams
        val primaryContentLayoutParams = primaryContent.layoutParams as LinearLayout.LayoutParams
        val operatePanelLayoutParams = operatePanel.layoutParams as RelativeLayout.LayoutParams

        when (config.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 设置SplitView方向为水平
                splitView.orientation = LinearLayout.HORIZONTAL
                // Anchoring to 0 clears the BELOW rule. In landscape the split view starts at the
                // top, and the title bar moves into the right-hand pane.
                splitViewLayoutParams.addRule(RelativeLayout.BELOW, 0)
                // The drag handle becomes a 10 dp wide vertical strip, and its 1 dp line is pinned
                // to the end edge instead of the bottom.
                splitViewHandleLayoutParams.width = 10.dp
                splitViewHandleLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                splitViewHandleBtnLayoutParams.width = 1.dp
                splitViewHandleBtnLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                splitViewHandleBtnLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                splitViewHandleBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                findViewById<ImageView>(2131296681).setImageResource(R.drawable.ahq_i_4z)

                // With a saved width, for example 1400 px, the board pane keeps it; with nothing
                // saved, the pane wraps its content width and fills the height.
                primaryContentLayoutParams.width = if (gameWidth <= 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    gameWidth
                }
                primaryContentLayoutParams.height = if (gameHeight <= 0) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    gameHeight
                }
                // Checking the current parent before moving the title bar keeps it from being
                // added twice, since addView would fail for a view that already has a parent.
                if (titleBar.parent == rootView) {
                    rootView.removeView(titleBar)
                    secondaryContent.addView(titleBar)
                }
                // In landscape the operate panel sits under the title bar, which now lives in the
                // same pane.
                operatePanelLayoutParams.addRule(RelativeLayout.BELOW, R.id.layout_title_bar)
            }

            // Portrait mirrors the landscape branch: the split is vertical, the handle is a 10 dp
            // tall strip, the board pane fills the width and wraps its height, and the title bar
            // returns to the root above the split view.
            Configuration.ORIENTATION_PORTRAIT -> {
                // 设置SplitView方向为竖直
                splitView.orientation = LinearLayout.VERTICAL
                splitViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.layout_title_bar)
                splitViewHandleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                splitViewHandleLayoutParams.height = 10.dp

                splitViewHandleBtnLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                splitViewHandleBtnLayoutParams.height = 1.dp
                splitViewHandleBtnLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                splitViewHandleBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                findViewById<ImageView>(2131296681).setImageResource(R.drawable.ahq_i_4y)

                primaryContentLayoutParams.width = if (gameWidth <= 0) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    gameWidth
                }
                primaryContentLayoutParams.height = if (gameHeight <= 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    gameHeight
                }
                if (titleBar.parent == secondaryContent) {
                    secondaryContent.removeView(titleBar)
                    rootView.addView(titleBar)
                }
                // Clears the BELOW anchor because the title bar is no longer in the secondary
                // pane.
                operatePanelLayoutParams.addRule(RelativeLayout.BELOW, 0)
            }
        }

        // Setting the params again makes the views lay out with the changed values. For
        // orientations other than landscape or portrait, the old values are set again unchanged.
        splitView.layoutParams = splitViewLayoutParams
        splitView.handle.layoutParams = splitViewHandleLayoutParams
        primaryContent.layoutParams = primaryContentLayoutParams
        operatePanel.layoutParams = operatePanelLayoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation can come before consent, when no views exist yet.
        if (!::primaryContent.isInitialized) return

        // 保存内容大小
        Prefs.putInt(primaryContent.width, "KEY_CONTENT_WIDTH_${screenWidth}x$screenHeight")
        Prefs.putInt(primaryContent.height, "KEY_CONTENT_HEIGHT_${screenWidth}x$screenHeight")
        // 旋转屏幕后更新屏幕大小
        screenWidth = Resources.getSystem().displayMetrics.widthPixels
        screenHeight = Resources.getSystem().displayMetrics.heightPixels

        adjustLayoutForOrientation(newConfig)
    }

    /**
     * super is not called, so Back never closes the screen directly; only the dialog's actions
     * decide. An event is reported, and an interstitial is requested along with the dialog.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        StatEvent().apply {
            this.eventName = "2015"
            report()
        }
        showDialog(
            getString(R.string.ahq_strings92),
            null,
            getString(R.string.ahq_strings299),
            getString(R.string.ahq_strings200),
            FinishGameAction(this) as () -> Unit,
            SendToBackAction(this) as () -> Unit
        )
        AdManager.showInterstitialAd(this, "resign_interstitial")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Before the views exist, the intent is stored with setIntent so the later startup can
        // read it, and it is not handled here.
        if (!::segmentOfMenuBar.isInitialized) { setIntent(intent); return }

        // Only intents that carry a data URI open a game. The URI is first copied into the cache,
        // and the live-game and seek extras are passed on, with -1 as the seek index when none is
        // given.
        intent?.data?.also { data ->
            val url = intent.getStringExtra("KEY_LIVE_URL")
            val iLive = intent.getBooleanExtra("KEY_IS_LIVE", false)
            val latest = intent.getBooleanExtra("KEY_IS_SEEK_LAST", false)
            val lastIndex = intent.getIntExtra("KEY_SEEK_INDEX", -1)
            val menuBar = segmentOfMenuBar
            val path = CacheStore.copyUriToCache(this, data)
            menuBar.activity.launch(EmptyCoroutineContext, block = OpenGameTask(menuBar, path, url, iLive, latest, lastIndex))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The tasks are detached while holding the store's lock so that no task is added or
        // removed during the loop.
        synchronized(HawkEyeTaskStore.lock) {
            HawkEyeTaskStore.tasks.forEach(HawkEyeTask::detach)
        }
        (SoundPlayer.`ttsManager$delegate`.value as TtsManager).tts?.stop()
        runCatching { unbindService(mGameServiceConnection) }
        // The controller exists only if setupViews ran, so screens closed before consent skip
        // this.
        if (::gameFacade.isInitialized) {
            gameFacade.destroy()
        }
    }

    companion object {
        @JvmField
        val rationaleStringIds = intArrayOf(R.string.ahq_strings103, R.string.ahq_strings108, R.string.ahq_strings110)

        @JvmStatic
        fun startApp(activity: GameActivity) {
            // 读取缓存配置
            val onLoad = ConfigLoadAction
            val cachedConfigs = CacheStore.readFromCache("KEY_CONFIGS_V2")
            // A cached list turns the A/B configs on and replaces the held configs with only its
            // ABConfig entries, before the remote query refreshes them.
            if (cachedConfigs is List<*>) {
                ABConfigs.enabled = true
                val configs = ABConfigs.configs
                configs.clear()
                configs.addAll(cachedConfigs.filterIsInstance<ABConfig>())
            }
            val onSuccess = ConfigListCallback(activity, onLoad)
            val onFail = ConfigFailureCallback(activity, onLoad)
            BmobQuery<ABConfig>().findObjects(ABConfigQueryListener(onFail, onSuccess))

            val channel = try {
                // Flag 128 is PackageManager.GET_META_DATA. Any failure, including missing
                // metadata, is logged and treated as no channel.
                AhQGoApplication.getInstance().packageManager
                    .getApplicationInfo(AhQGoApplication.getInstance().packageName, 128).metaData
                    .getString("BMOB_CHANNEL")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Beta用户增加存储权限
            if ((channel ?: "Default").lowercase(Locale.ROOT).contains("beta")
                && !XXPermissions.isDoNotAskAgainPermissions(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                // setupViews is passed as all three callbacks, so startup goes on whatever the
                // user answers.
                PermissionUtilsKt.requestReadMediaImages(activity, activity::setupViews, activity::setupViews, activity::setupViews)
            } else {
                activity.setupViews()
            }
        }
    }
}
