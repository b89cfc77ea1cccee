/*
 * Runs the move-guessing screen: onCreate builds one GameController and shares it between a board
 * segment and a toolbar fragment, then wires board touch and drag, hold-to-repeat previous and
 * next buttons, a level spinner and the commentary view. The toolbar is registered as the
 * controller's tree and update listener before the first game loads. A favorite game passed in the
 * intent is shown if present, otherwise the next level is requested, and onNewIntent repeats only
 * the favorite check. updateLayoutForConfiguration places board and controls side by side in
 * landscape and stacked in portrait, moving the title bar between root and secondary pane. onStart
 * and onStop read, clear and restore the auto-seek preference, and onResume applies the chosen
 * background.
 */
package cn.garlavik.aq.module.guess

import app.base.BaseActivity
import app.guess.FinishNextImageAction
import app.guess.FinishNextTextAction
import app.guess2.AutoPlayStop
import app.guess2.BoardClickHandler
import segments.BoardDragHandler
import app.guess2.BoardSegment
import app.guess2.BoardTouchHandler
import segments.CommentaryClick
import app.guess2.GuessFragment
import app.guess2.GuessOptionsClick
import app.guess2.LevelSelectedListener
import app.guess2.PlayNextStart
import segments.PlayNextTask
import app.guess2.PlayPrevStart
import segments.PlayPrevStop
import segments.PlayPrevTask
import segments.PrevClickHandler
import segments.RequestNextClick
import app.guess2.ShareVariationClick
import util.dpToPx
import app.util3.Prefs
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.garlavik.aq.R
import cn.garlavik.aq.core.GameConfig
import cn.garlavik.aq.core.GameController
import cn.garlavik.aq.view.SplitView
import extensions.bindClick
import extensions.bindHold
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * 猜招
 */
class GuessNextActivity : BaseActivity() {

    // ---------- Fragment -------------
    lateinit var segmentOfBoard: BoardSegment
    lateinit var segmentOfToolbar: GuessFragment

    // ---------- Play -----------------
    lateinit var gameFacade: GameController

    // ---------- Store ----------------
    var autoSeekNextBranch = false

    /**
     * Layout views found in onCreate and rearranged by updateLayoutForConfiguration; all of them
     * must be assigned before the first layout update runs.
     */
    lateinit var rootView: RelativeLayout
    lateinit var titleBar: RelativeLayout
    lateinit var splitView: SplitView
    lateinit var primaryContent: RelativeLayout
    lateinit var secondaryContent: RelativeLayout
    lateinit var operatePanel: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guess_next)

        // 游戏对象
        val config = GameConfig()
        // A single controller is handed to both the board segment and the toolbar fragment, so
        // both act on the same game state.
        gameFacade = GameController(config)

        // 棋盘片段
        segmentOfBoard = BoardSegment(this, gameFacade).apply {
            boardView = findViewById(R.id.boardView)
            // Inside apply, this is the BoardSegment, so the touch and drag handlers receive the
            // segment rather than the activity.
            boardView.setOnTouchListener(BoardTouchHandler(0, this))

            // 移动区域
            draggableView = findViewById(R.id.draggableView)
            draggableView.bindClick(BoardDragHandler(this))
        }

        // 工具栏片段
        segmentOfToolbar = GuessFragment(this, gameFacade).apply {
            // 上一手
            val prevHold = AtomicReference<Boolean?>(false)
            // The AtomicReferences let the click, start and stop actions and the repeat task share
            // one hold flag and one Timer slot for this button.
            val prevRun = AtomicReference<Timer?>()
            val prevTask = PlayPrevTask(prevHold, this)
            val prevHandler = Handler(Looper.getMainLooper())
            prevBtn = findViewById(R.id.prevBtn)
            // bindHold takes a plain click action plus separate onStart and onStop actions, all
            // sharing the state created above.
            prevBtn.bindHold(
                PrevClickHandler(this),
                onStop = PlayPrevStop(prevHold, prevRun, this),
                onStart = PlayPrevStart(prevHold, prevRun, this, prevHandler, prevTask)
            )

            // 下一手
            val nextHold = AtomicReference<Boolean?>(false)
            // Same arrangement as the previous-move button, with its own hold flag, Timer slot,
            // task and handler so the two buttons keep separate state.
            val nextRun = AtomicReference<Timer?>()
            val nextTask = PlayNextTask(nextHold, this)
            val nextHandler = Handler(Looper.getMainLooper())
            nextBtn = findViewById(R.id.nextBtn)
            nextBtn.bindHold(
                BoardClickHandler(this),
                onStop = AutoPlayStop(nextHold, nextRun, this),
                onStart = PlayNextStart(nextHold, nextRun, this, nextHandler, nextTask)
            )

            // 设置
            findViewById<ImageView>(R.id.optionsBtn).bindClick(GuessOptionsClick(this))

            // 关卡分享
            findViewById<TextView>(R.id.shareVariationBtn).bindClick(ShareVariationClick(this))

            // 下一关
            nextLevelSpinner = findViewById(R.id.nextLevelSpinner)
            // Spinner entries come from the guess_next_level string array, and the saved level
            // preference is a position in that list.
            val spinnerAdapter = ArrayAdapter(
                this@GuessNextActivity, android.R.layout.simple_spinner_item,
                getStringArray(R.array.guess_next_level)
            )
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            nextLevelSpinner.adapter = spinnerAdapter
            nextLevelSpinner.onItemSelectedListener = LevelSelectedListener()
            // With nothing stored the selection defaults to position 1, which is the second entry,
            // not the first.
            nextLevelSpinner.setSelection(Prefs.getInt("KEY_GUESS_NEXT_LEVEL", 1))
            findViewById<TextView>(R.id.loadGameBtn).bindClick(CommentaryClick(this))
            findViewById<TextView>(R.id.nextBtn2).bindClick(RequestNextClick(this))

            // 讲解
            commentaryView = findViewById(R.id.commentaryView)
            // LinkMovementMethod makes links inside the commentary text respond to taps.
            commentaryView.movementMethod = LinkMovementMethod.getInstance()
        }

        // 整体布局
        rootView = findViewById(R.id.rootView)
        titleBar = findViewById(R.id.titleBar)
        splitView = findViewById(R.id.split_view)
        // Sets the smallest size the secondary pane can be given from a dimension resource.
        splitView.minSecondaryContentSize = resources.getDimensionPixelSize(R.dimen.game_commentary_min_height)
        primaryContent = findViewById(R.id.primaryContent)
        secondaryContent = findViewById(R.id.secondaryContent)

        // 话题、下一关
        findViewById<ImageView>(R.id.tagsBtn).bindClick(FinishNextImageAction(this))
        findViewById<TextView>(R.id.nextBtn3).bindClick(FinishNextTextAction(this))
        findViewById<RelativeLayout>(2131296518)
        operatePanel = findViewById(R.id.operatePanel)

        // Applies the orientation layout once at creation; later calls come from
        // onConfigurationChanged.
        updateLayoutForConfiguration(resources.configuration)

        setStatusBarHidden(Prefs.preferences.getBoolean("KEY_HIDE_STATUS_BAR", false))

        // The board segment and listeners are attached before the first game is shown or requested
        // below, so that load goes through the fully wired controller.
        gameFacade.gameState.boardSegment = segmentOfBoard
        gameFacade.addTreeListener(segmentOfToolbar)
        gameFacade.addUpdateListener(segmentOfToolbar)

        // 恢复收藏
        val game = intent?.getSerializableExtra("KEY_FAVORITE_GAME") as? ProPredictGame
        if (game != null) {
            segmentOfToolbar.showGame(game)
        } else {
            segmentOfToolbar.requestNextLevel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Values 1 to 3 pick a drawable and 1 is the default when unset; any other stored value
        // clears the background with resource id 0.
        when (Prefs.getInt("KEY_BACKGROUND_IMAGE", 1)) {
            1 -> {
                primaryContent.setBackgroundResource(R.drawable.background_01)
            }
            2 -> {
                primaryContent.setBackgroundResource(R.drawable.background_02)
            }
            3 -> {
                primaryContent.setBackgroundResource(R.drawable.background_03)
            }
            else -> {
                // 无背景
                primaryContent.setBackgroundResource(0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // While the screen is started the stored flag is false and the field holds the live value;
        // onStop writes that value back.
        autoSeekNextBranch = Prefs.preferences.getBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", false)
        Prefs.putBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", false)
    }

    override fun onStop() {
        super.onStop()
        Prefs.putBoolean("KEY_AUTO_SEEK_NEXT_BRANCH", autoSeekNextBranch)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForConfiguration(newConfig)
    }

    fun updateLayoutForConfiguration(configuration: Configuration) {
        // Saved split sizes are keyed by the display's pixel size, e.g. a 1080x2340 display reads
        // KEY_CONTENT_WIDTH_1080x2340; a stored 0 or no entry means no saved size.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        val splitContentWidth = Prefs.getInt("KEY_CONTENT_WIDTH_${width}x${height}", 0)
        val splitContentHeight = Prefs.getInt("KEY_CONTENT_HEIGHT_${width}x${height}", 0)

        // These casts assume the parent layout types in activity_guess_next; a different parent
        // would throw ClassCastException.
        val splitViewLayoutParams = splitView.layoutParams as RelativeLayout.LayoutParams
        val splitViewHandleLayoutParams = splitView.handle.layoutParams as LinearLayout.LayoutParams
        val handleIconLayoutParams = findViewById<ImageView>(R.id.handleIcon).layoutParams as RelativeLayout.LayoutParams
        val primaryContentLayoutParams = primaryContent.layoutParams as LinearLayout.LayoutParams
        val operatePanelLayoutParams = operatePanel.layoutParams as RelativeLayout.LayoutParams
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            splitView.orientation = LinearLayout.HORIZONTAL
            // An anchor of 0 removes the BELOW rule, so the split view is no longer pushed under
            // the title bar.
            splitViewLayoutParams.addRule(RelativeLayout.BELOW, 0)

            // In landscape the handle becomes a 10dp vertical strip and its 1dp icon is pinned to
            // the end edge.
            splitViewHandleLayoutParams.width = dpToPx(10)
            splitViewHandleLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            handleIconLayoutParams.width = dpToPx(1)
            handleIconLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            handleIconLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            handleIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            findViewById<ImageView>(2131296681).setImageResource(R.drawable.ic_toolbar_handle_vertical)

            // A saved size above 0 wins; otherwise landscape lets the board pane wrap its width
            // and fill the height.
            primaryContentLayoutParams.width = if (splitContentWidth > 0) splitContentWidth
                else ViewGroup.LayoutParams.WRAP_CONTENT
            primaryContentLayoutParams.height = if (splitContentHeight > 0) splitContentHeight
                else ViewGroup.LayoutParams.MATCH_PARENT

            // The parent check keeps repeated calls from adding the title bar twice, since a view
            // that already has a parent cannot be added to another.
            if (titleBar.parent == rootView) {
                rootView.removeView(titleBar)
                secondaryContent.addView(titleBar)
            }

            // With the title bar now in the secondary pane, the operate panel is placed below it.
            operatePanelLayoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar)
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            splitView.orientation = LinearLayout.VERTICAL
            // Portrait mirrors the landscape branch: a stacked split under the title bar, with a
            // full-width 10dp handle and its icon at the bottom.
            splitViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar)

            splitViewHandleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            splitViewHandleLayoutParams.height = dpToPx(10)
            handleIconLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            handleIconLayoutParams.height = dpToPx(1)
            handleIconLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
            handleIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            findViewById<ImageView>(2131296681).setImageResource(R.drawable.ic_toolbar_handle_horizontal)

            // Without a saved size, portrait fills the width and wraps the height.
            primaryContentLayoutParams.width = if (splitContentWidth > 0) splitContentWidth
                else ViewGroup.LayoutParams.MATCH_PARENT
            primaryContentLayoutParams.height = if (splitContentHeight > 0) splitContentHeight
                else ViewGroup.LayoutParams.WRAP_CONTENT

            // Moves the title bar back to root only if landscape had moved it into the secondary
            // pane.
            if (titleBar.parent == secondaryContent) {
                secondaryContent.removeView(titleBar)
                rootView.addView(titleBar)
            }

            // The title bar is back in root, so the operate panel's BELOW rule is cleared.
            operatePanelLayoutParams.addRule(RelativeLayout.BELOW, 0)
        }

        // Reassigning the params applies the edits made above; if the orientation is neither
        // landscape nor portrait, the params are reassigned unchanged.
        splitView.layoutParams = splitViewLayoutParams
        splitView.handle.layoutParams = splitViewHandleLayoutParams
        primaryContent.layoutParams = primaryContentLayoutParams
        operatePanel.layoutParams = operatePanelLayoutParams
    }

    /**
     * Unlike onCreate, an intent without a favorite game leaves the current level in place instead
     * of requesting a new one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 新打开的收藏
        val game = intent?.getSerializableExtra("KEY_FAVORITE_GAME") as? ProPredictGame
        if (game != null) {
            segmentOfToolbar.showGame(game)
        }
    }
}
