/*
 * Shows one SGF game positioned at a chosen node on its own screen, with a board, a score view, a
 * move tree and navigation buttons. A caller passes the game, node, texts and two sizes to the
 * companion start method, which stores them in static fields and launches the activity. onCreate
 * then reads those fields, wires presenters around one GameController and loads the game at that
 * node. The layout splits into primary and secondary panes, and updateLayout switches their
 * arrangement between landscape and portrait, both at creation and on configuration changes.
 */
package cn.garlavik.aq.module.variation

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import android.widget.TextView
import app.ads.AdManager
import app.base.BaseActivity
import app.go.board.BoardPresenter
import app.go.board.BoardTouchListener
import app.go.board.ControlPresenter
import app.go.board.FirstButtonHandler
import app.go.board.ForwardButtonHandler
import app.go.board.HighlightClearer
import app.go.board.MoveTreePresenter
import app.go.board.NextAutoPlayAction
import app.go.board.NextAutoPlayStopper
import app.go.board.NextMoveRunnable
import app.go.board.PassButtonHandler
import app.go.board.PrevAutoPlayStopper
import app.go.board.PrevMoveRunnable
import app.go.board.ResetButtonHandler
import app.go.board.StartAutoPlayAction
import app.go.board.UndoButtonHandler
import app.main.ApkUpdateHandler
import app.main.EventTracker
import app.main.ScoreManager
import app.ui2.ScorePresenter
import app.util.GoUtils
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.core.GameSession
import cn.garlavik.aq.view.SplitView
import cn.garlavik.lib.go.board.BoardView
import cn.garlavik.lib.go.tree.MoveTreeView
import app.util3.Prefs
import extensions.ViewBinder
import kotlin.jvm.internal.Ref
import sgf.SgfGame
import sgf.SgfNode2
import java.util.Timer
import listeners.BackClickListener
import listeners.DownClickListener
import listeners.HelpClickListener
import listeners.MenuClickListener
import listeners.TitleClickListener
import app.ui2.loadGameAtNode
import cn.garlavik.aq.core.refresh
import cn.garlavik.aq.module.hawkeye.hasChildren

class VariationActivity : BaseActivity() {
    /**
     * Holds the values start hands over, since the launching Intent carries no extras. onCreate
     * reads them, and closes the screen when start has not stored a game and a node in this
     * process. Being static, they are shared by every instance and
     * overwritten by each call to start.
     */
    companion object VariationLauncher {
        private lateinit var variationGame: SgfGame
        private lateinit var variationNode: SgfNode2
        private fun hasVariation() = ::variationGame.isInitialized && ::variationNode.isInitialized
        private var title: String? = null
        private var subtitle: String? = null
        /**
         * boardWidth and boardHeight end up in the game record's whiteCaptures and blackCaptures
         * at the end of onCreate.
         */
        private var boardWidth = 0
        private var boardHeight = 0
        /**
         * Defaults to true and is copied to the loaded game's navigationEnabled flag in onCreate.
         */
        private var enableNavigation = true

        /** The game start last handed over, read from Java as VariationActivity.sharedGame. */
        @JvmField
        var sharedGame: SgfGame? = null

        fun start(
            activity: BaseActivity,
            game: SgfGame?,
            node: SgfNode2?,
            title: String?,
            subtitle: String?,
            navigationEnabled: Boolean,
            width: Int,
            height: Int
        ) {
            // A null game returns before anything is stored. A null node returns after the game
            // has already been replaced but before the node is stored. In both cases no event is
            // reported and no activity is launched.
            val currentGame = game ?: return
            variationGame = currentGame
            sharedGame = currentGame
            val currentNode = node ?: return
            variationNode = currentNode
            VariationActivity.title = title
            VariationActivity.subtitle = subtitle
            boardWidth = width
            boardHeight = height
            enableNavigation = navigationEnabled

            // The event is reported only once both game and node are present.
            val tracker = EventTracker().apply {
                eventName = "2009"
            }
            tracker.report()

            // Launched for a result with request code 101, so the calling activity receives the
            // outcome through its onActivityResult.
            activity.startActivityForResult(
                Intent(activity, VariationActivity::class.java),
                101
            )
            activity.overridePendingTransition(R.anim.translate_right_in, R.anim.translate_null)
        }
    }


    /** The launcher under the name its Java callers give it (VariationActivity.Companion.start). */
    object Companion {
        @JvmStatic
        fun start(
            activity: BaseActivity,
            game: SgfGame?,
            node: SgfNode2?,
            title: String?,
            subtitle: String?,
            navigationEnabled: Boolean,
            width: Int,
            height: Int
        ) = VariationLauncher.start(activity, game, node, title, subtitle, navigationEnabled, width, height)
    }

    /**
     * The single controller shared by every presenter created in onCreate.
     */
    private lateinit var gameFacade: GameController
    private lateinit var rootView: RelativeLayout

    private lateinit var titleBar: RelativeLayout

    private lateinit var splitView: SplitView
    private lateinit var primaryContent: RelativeLayout
    private lateinit var secondaryContent: RelativeLayout

    private lateinit var menuBar: RelativeLayout

    private lateinit var backBtn: ImageView

    private lateinit var titleView: TextView

    private lateinit var infoView: TextView

    private lateinit var downBtn: ImageView
    private lateinit var operatePanel: RelativeLayout


    /**
     * Kept as fields because onCreate later registers them as move, timer and tree listeners on
     * the controller.
     */
    private lateinit var segmentOfBoard: BoardPresenter
    
    private lateinit var segmentOfTerrainMap: ScorePresenter
    private lateinit var segmentOfGame: MoveTreePresenter

    /**
     * Rearranges the split panes for the given orientation. Saved pane sizes are looked up under
     * keys built from the raw screen pixel size; for example, a 1080x2340 screen reads
     * KEY_CONTENT_WIDTH_1080x2340 and KEY_CONTENT_HEIGHT_1080x2340. A missing or non-positive
     * value (default 0) falls back to a wrap or match constant chosen per orientation.
     * Orientations other than landscape and portrait leave every parameter as it was.
     */
    private fun updateLayout(config: Configuration) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val splitRatio = Prefs.sharedPreferences
        val primaryWidth =
            Prefs.getInt("KEY_CONTENT_WIDTH_" + screenWidth + "x" + screenHeight, 0)
        val primaryHeight = Prefs.getInt(
            "KEY_CONTENT_HEIGHT_" + Resources.getSystem().displayMetrics.widthPixels +
                    "x" + Resources.getSystem().displayMetrics.heightPixels, 0
        )

        // These are the views' own params objects, changed in place and assigned back at the end
        // so each view requests a new layout.
        val splitLayoutParams = splitView.layoutParams as LayoutParams
        val splitHandleParams = splitView.getHandle().layoutParams as LinearLayout.LayoutParams

        val dividerParams = findViewById<ImageView>(R.id.divider).layoutParams as LayoutParams
        val primaryParams = primaryContent.layoutParams as LinearLayout.LayoutParams
        val operatePanelParams = operatePanel.layoutParams as LayoutParams

        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splitView.setOrientation(LinearLayout.HORIZONTAL)

            // A zero anchor clears the BELOW rule, so in landscape the split view starts at the
            // top of the root instead of under the title bar.
            splitLayoutParams.addRule(RelativeLayout.BELOW, 0)
            splitHandleParams.width = GoUtils.dpToPx(10)
            splitHandleParams.height = LayoutParams.MATCH_PARENT

            dividerParams.width = GoUtils.dpToPx(1)
            dividerParams.height = LayoutParams.MATCH_PARENT
            // The opposite alignment is removed before the new one is added, so after a rotation
            // the divider is not pinned to both the end and the bottom edge.
            dividerParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            findViewById<ImageView>(R.id.handle_image).setImageResource(R.drawable.ic_drag_right)

            // In landscape the panes sit side by side, so an unsaved width wraps the content while
            // the height fills the parent. Portrait swaps these defaults.
            primaryParams.width = if (primaryWidth <= 0) {
                LayoutParams.WRAP_CONTENT
            } else {
                primaryWidth
            }
            primaryParams.height = if (primaryHeight <= 0) {
                LayoutParams.MATCH_PARENT
            } else {
                primaryHeight
            }

            // The parent check keeps the move from running twice, since adding a view that already
            // has a parent throws IllegalStateException. Inside the secondary pane, the title bar
            // becomes a sibling the operate panel can be placed below.
            if (titleBar.parent == rootView) {
                rootView.removeView(titleBar)
                secondaryContent.addView(titleBar)
            }

            operatePanelParams.addRule(RelativeLayout.BELOW, R.id.title_bar)

        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            splitView.setOrientation(LinearLayout.VERTICAL)

            splitLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar)
            splitHandleParams.width = LayoutParams.MATCH_PARENT
            splitHandleParams.height = GoUtils.dpToPx(10)

            dividerParams.width = LayoutParams.MATCH_PARENT
            dividerParams.height = GoUtils.dpToPx(1)
            dividerParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            findViewById<ImageView>(R.id.handle_image).setImageResource(R.drawable.ic_drag_bottom)

            primaryParams.width = if (primaryWidth <= 0) {
                LayoutParams.MATCH_PARENT
            } else {
                primaryWidth
            }
            primaryParams.height = if (primaryHeight <= 0) {
                LayoutParams.WRAP_CONTENT
            } else {
                primaryHeight
            }

            // Portrait moves the title bar back to the root, where the split view is anchored
            // below it. The operate panel's BELOW rule is cleared because the title bar is no
            // longer its sibling.
            if (titleBar.parent == secondaryContent) {
                secondaryContent.removeView(titleBar)
                rootView.addView(titleBar)
            }

            operatePanelParams.addRule(RelativeLayout.BELOW, 0)
        }

        splitView.layoutParams = splitLayoutParams
        splitView.getHandle().layoutParams = splitHandleParams
        primaryContent.layoutParams = primaryParams
        operatePanel.layoutParams = operatePanelParams
    }


    /**
     * Builds everything around one GameController in a fixed order. Presenters and their button
     * bindings come first, then the title bar and split layout, and only then listener
     * registration and loadGameAtNode, so every presenter and view exists before the game is
     * loaded at the chosen node. It relies on start having filled the companion fields.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!hasVariation()) {
            finish()
            return
        }
        setContentView(R.layout.activity_variation)

        val config = GameConfig()
        val gameController = GameController(config)
        gameFacade = gameController
        
        val boardPresenter = BoardPresenter(this, gameController)
        val boardView = findViewById<BoardView>(R.id.board)
        boardPresenter.setBoardView(boardView)
        boardView.setOnTouchListener(BoardTouchListener(boardPresenter))
        
        boardPresenter.setOkButton(findViewById(R.id.btn_ok))
        ViewBinder.onClick(boardPresenter.getOkButton(), HighlightClearer(boardPresenter))
        segmentOfBoard = boardPresenter

        segmentOfTerrainMap = ScorePresenter(this, gameController)

        val controlPresenter = ControlPresenter(this, gameController)

        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.undo), 100L, UndoButtonHandler(controlPresenter))
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.first), FirstButtonHandler(controlPresenter))
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.pass), PassButtonHandler(controlPresenter))

        // Each of prev and next gets its own cancel flag and timer cell. These are shared by
        // reference between the stopper, the auto-play starter and the repeating runnable, so all
        // three act on the same state. The Handler on the main looper makes posted steps run on
        // the UI thread.
        val prevLongClickCanceled = Ref.BooleanRef()
        val prevAutoTimer = Ref.ObjectRef<Timer>()
        val prevAutoRunnable = PrevMoveRunnable(prevLongClickCanceled, controlPresenter)
        val prevAutoHandler = Handler(Looper.getMainLooper())
        
        val prevButtonView = findViewById<ImageView>(R.id.prev)
        controlPresenter.setPrevButton(prevButtonView)
        ViewBinder.bindPressActions(
            prevButtonView,
            ResetButtonHandler(controlPresenter),
            null,
            null,
            PrevAutoPlayStopper(prevLongClickCanceled, prevAutoTimer, controlPresenter),
            StartAutoPlayAction(prevLongClickCanceled, prevAutoTimer, controlPresenter, prevAutoHandler, prevAutoRunnable),
            24
        )

        // These cells are separate from the prev ones, so the two buttons share no flag or timer.
        val nextLongClickCanceled = Ref.BooleanRef()
        val nextAutoTimer = Ref.ObjectRef<Timer>()
        val nextAutoRunnable = NextMoveRunnable(nextLongClickCanceled, controlPresenter)
        val nextAutoHandler = Handler(Looper.getMainLooper())
        
        val nextButtonView = findViewById<ImageView>(R.id.next)
        controlPresenter.setNextButton(nextButtonView)
        ViewBinder.bindPressActions(
            nextButtonView,
            ForwardButtonHandler(controlPresenter),
            null,
            null,
            NextAutoPlayStopper(nextLongClickCanceled, nextAutoTimer, controlPresenter),
            NextAutoPlayAction(nextLongClickCanceled, nextAutoTimer, controlPresenter, nextAutoHandler, nextAutoRunnable),
            24
        )

        val moveTreePresenter = MoveTreePresenter(this, gameController)
        val moveTreeScrollView = findViewById<HorizontalScrollView>(R.id.move_tree_scroll_view)
        moveTreePresenter.setScrollView(moveTreeScrollView)
        val moveTreeView = findViewById<MoveTreeView>(R.id.move_tree_view)
        moveTreePresenter.setMoveTreeView(moveTreeView)
        moveTreeView.setClickSgfNodeListener(ApkUpdateHandler(moveTreePresenter))
        segmentOfGame = moveTreePresenter

        rootView = findViewById(R.id.root_view)
        titleBar = findViewById(R.id.title_bar)
        splitView = findViewById(R.id.split_view)
        splitView.setMinSecondaryContentSize(resources.getDimensionPixelSize(R.dimen.min_bottom_height))
        primaryContent = findViewById(R.id.primary_content)
        secondaryContent = findViewById(R.id.secondary_content)
        menuBar = findViewById(R.id.menu_bar)
        backBtn = findViewById(R.id.back)
        ViewBinder.onClick(backBtn, BackClickListener(this))
        titleView = findViewById(R.id.title)
        // title and subtitle come from the companion fields set in start. A null subtitle switches
        // to the compact header below.
        titleView.text = VariationActivity.title
        ViewBinder.onClick(titleView, TitleClickListener(this))
        infoView = findViewById(R.id.info)
        infoView.text = subtitle
        
        // Without a subtitle the menu bar is 48 dp tall, the back button has 8 dp padding and the
        // info line is hidden. With one, the bar shrinks to 32 dp, the padding drops to zero and
        // the info line shows.
        if (subtitle == null) {
            val layoutParams = menuBar.layoutParams as LayoutParams
            layoutParams.height = GoUtils.dpToPx(48)
            menuBar.layoutParams = layoutParams
            val padding = GoUtils.dpToPx(8)
            backBtn.setPadding(padding, padding, padding, padding)
            infoView.visibility = View.GONE
        } else {
            val layoutParams = menuBar.layoutParams as LayoutParams
            layoutParams.height = GoUtils.dpToPx(32)
            menuBar.layoutParams = layoutParams
            val padding = GoUtils.dpToPx(0)
            backBtn.setPadding(padding, padding, padding, padding)
            infoView.visibility = View.VISIBLE
        }
        
        downBtn = findViewById(R.id.down)
        ViewBinder.onThrottleClick(downBtn, DownClickListener(this))
        
        // The result is not used; the down button stays hidden either way.
        variationNode.hasChildren()
        downBtn.visibility = View.GONE
        
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.menu), MenuClickListener(this))
        ViewBinder.onThrottleClick(findViewById<ImageView>(R.id.help), HelpClickListener(this))

        findViewById<RelativeLayout>(R.id.control_bar)
        operatePanel = findViewById(R.id.operate_panel)

        // Applied once here with the current configuration, and onConfigurationChanged repeats it
        // later. It must run after operatePanel and the pane fields are assigned, since
        // updateLayout reads those lateinit properties.
        updateLayout(resources.configuration)

        AdManager.showInterstitialAd(this, "variation_interstitial")
        
        // Immersive mode follows a stored preference that defaults to off.
        setImmersive(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false))

        val gameState: GameSession = gameController.getGameState()
        gameState.moveListener = segmentOfBoard
        gameState.timerListener = segmentOfTerrainMap
        
        // The tree and update listeners are attached before loadGameAtNode, so the move tree
        // presenter is registered by the time the game and node are loaded.
        gameController.addTreeListener(segmentOfGame)
        gameController.addUpdateListener(segmentOfGame)
        gameController.loadGameAtNode(variationGame, variationNode)
        
        // Set after loading, so it applies to the game object that getGame returns once the load
        // is done.
        gameController.getGame().navigationEnabled = enableNavigation
        
        // Each stored size is written only when it differs from the record's current value, and
        // the score info is refreshed after each such change; a null score info skips the refresh.
        // For example, if whiteCaptures already equals boardWidth but blackCaptures differs from
        // boardHeight, exactly one refresh runs.
        gameState.getGameRecord().apply {
            if (whiteCaptures != boardWidth) {
                whiteCaptures = boardWidth
                gameState.getScoreInfo()?.refresh()
            }
            if (blackCaptures != boardHeight) {
                blackCaptures = boardHeight
                gameState.getScoreInfo()?.refresh()
            }
        }
    }

    /**
     * The background is re-read on every resume, so a changed preference takes effect when
     * returning to this screen. Value 1 is the default, and any value outside 1 to 3 passes 0,
     * which removes the background.
     */
    public override fun onResume() {
        super.onResume()
        primaryContent.setBackgroundResource(
            when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
                1 -> R.drawable.default_bg_small_alpha
                2 -> R.drawable.kunst_bg_small
                3 -> R.drawable.white_bg
                else -> 0
            }
        )
    }

    /**
     * Zero animation resources after finish close the screen without an exit transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Reached only when the activity handles the configuration change itself instead of being
     * recreated, in which case the panes are rearranged in place.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayout(newConfig)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Analysis state in ScoreManager is reset every time this activity is destroyed.
        ScoreManager.resetAnalysis()
    }

    /** The controller of this screen (the menu button shares its game). */
    fun getController(): GameController = gameFacade

    /** The node this screen is at, handed back to the caller by the down button. */
    fun getCurrentNode(): SgfNode2? = gameFacade.gameState.mSgfNode
}
