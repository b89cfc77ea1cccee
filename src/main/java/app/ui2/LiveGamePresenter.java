/*
 * Follows a live Go game, either shown on a web page or polled in the background, and keeps the
 * game screen's board in step with it. startLive picks the source from the current game's UR
 * property. A matching foxwq or txwq page is loaded into a WebView, and any other http URL is
 * polled by a GameRefreshTask on the shared Features.refreshTimer. HtmlParser.parse, exposed to
 * page scripts as local_obj, turns page HTML into an SgfGame and hands it to onResult. onResult
 * diffs the stones against moveTracker, applies the result through a MovementApplier, and posts a
 * reload when the board size or last move differs. stopLive, tab changes and teardown cancel the
 * timer and every pending handler post.
 */
package app.ui2;

import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.game.LoadGameRunnable;
import app.listener.ActionListener;
import app.listener.EngineListener;
import app.main.GameRefreshTask;
import app.main.OpeningBookListener;
import app.move.MoveResult;
import app.move.MoveTracker;
import app.sgf.source.CommandBuilder;
import app.task.RefreshRunnable;
import kotlin.text.StringsKt;
import app.util2.Features;
import app.util3.Prefs;
import kotlin.collections.CollectionsKt;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.GameActivity;
import extensions.ViewBinder;
import app.imageutil.BoardCoords;
import go.board.ui.BoardController;
import go.engine.Candidate;
import go.engine.Chain;
import sgf.SgfGame;
import sgf.SgfNode;
import sgf.SgfNode2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Timer;
import java.util.regex.Matcher;

/**
 * Module of the game activity whose state is the screen's GameController, read for the current
 * game's root properties, board size and rules.
 */
public final class LiveGamePresenter extends ActivityModule<cn.garlavik.aq.core.GameController> implements OpeningBookListener, ActionListener, EngineListener {
    /**
     * Game that refreshGame loads into the screen; refreshGame does nothing while it is null.
     */
    public SgfGame pendingGame;
    /**
     * Stones seen at the last parse, plus a BoardController that replays them; initial stays true
     * until the first parse after a reset, which seeds the tracker instead of diffing.
     */
    public final MoveTracker moveTracker;
    /**
     * Replaced by an empty finished game on each startLive; after a diff, its game is what
     * updateGameIfChanged compares with the screen's earlier size and last move.
     */
    public BoardController gameController;
    /**
     * UR of the game being followed, or empty when nothing is followed, so startLive skips only a
     * repeat start on the same URL.
     */
    public String currentUrl;
    /**
     * Bound to the main looper; refreshTask is posted here, and removeCallbacksAndMessages(null)
     * in startLive and stopLive drops every pending post at once.
     */
    public final Handler mainHandler;
    /**
     * Posted three seconds after each finished page load.
     */
    public final RefreshRunnable refreshTask;
    public final TextView liveUpdateHint;
    public final WebView liveWebView;

    /**
     * Builds two independent empty games, wires the hint click and configures the WebView; the
     * findViewById results are cast without a type check, so the layout must hold a TextView and a
     * WebView under these ids.
     */
    public LiveGamePresenter(GameActivity activity, cn.garlavik.aq.core.GameController controller) {
        super(activity, controller);
        MoveTracker moveTrackerTmp;
        SgfGame sgfGame;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The tracker starts with no stones and initial set, so the first parse seeds it.
        moveTrackerTmp = new MoveTracker();
        moveTrackerTmp.candidates = new ArrayList<>();
        sgfGame = new SgfGame();
        sgfGame.rootNode = new SgfNode2();
        moveTrackerTmp.controller = new BoardController(sgfGame);
        moveTrackerTmp.initial = true;
        moveTracker = moveTrackerTmp;
        sgfGame = new SgfGame();
        sgfGame.rootNode = new SgfNode2();
        gameController = new BoardController(sgfGame);
        // Empty, so the first startLive with any UR, even a null one, counts as a new URL.
        this.currentUrl = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new RefreshRunnable(2, this);

        View findViewById = activity.findViewById(R.id.live_update_hint);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView textView = (TextView) findViewById;
        this.liveUpdateHint = textView;
        ViewBinder.onClick(textView, new TextClickAction(this));

        View findViewById2 = activity.findViewById(R.id.live_webview);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        WebView webView = (WebView) findViewById2;
        this.liveWebView = webView;
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
        // JavaScript must stay enabled: both the local_obj interface and the javascript: URLs
        // injected in onPageFinished depend on it.
        settings.setJavaScriptEnabled(true);
        WebView webView2 = this.liveWebView;
        if (webView2 != null) {
            // Removes the interface of that name before any page loads, leaving local_obj as the
            // one interface added here.
            webView2.removeJavascriptInterface("searchBoxJavaBridge_");
            WebView webView3 = this.liveWebView;
            if (webView3 != null) {
                // Page scripts call local_obj.parse(html); see HtmlParser.
                webView3.addJavascriptInterface(new HtmlParser(), "local_obj");
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setSupportZoom(true);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setAllowFileAccess(false);
                // -1 is WebSettings.LOAD_DEFAULT, the normal cache policy.
                settings.setCacheMode(-1);
                settings.setGeolocationEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // Lets an https page load http subresources that the WebView judges acceptable.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                // Fixed at 100% so the system font scale does not change the page's text size.
                settings.setTextZoom(100);
                WebView webView4 = this.liveWebView;
                if (webView4 != null) {
                    // Restricts navigation to the live hosts and routes certificate errors to a
                    // prompt.
                    webView4.setWebViewClient(new LiveWebViewClient());
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("liveWebView");
        throw null;
    }

    private static boolean isLiveHost(Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("foxwq.com") || host.endsWith(".foxwq.com")
                || host.equals("txwq.qq.com") || host.endsWith(".txwq.qq.com");
    }

    /**
     * True unless the screen's root node has a UR containing yehunewshare; a missing root or UR
     * also gives true. It chooses both the HTML layout HtmlParser reads and the button class
     * clicked in onPageFinished.
     */
    public static final boolean isNotYehuShare(LiveGamePresenter presenter) {
        boolean z;
        String property;
        SgfNode rootNode = ((cn.garlavik.aq.core.GameController) presenter.state).gameBoard.boardView;
        if (rootNode == null || (property = rootNode.getProperty("UR")) == null || !StringsKt.contains(property, "yehunewshare", false)) {
            z = false;
        } else {
            z = true;
        }
        return !z;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroyModule() {
        // Polling and handler posts are stopped before the WebView is torn down; any exception
        // along the way is printed and swallowed so teardown continues.
        try {
            stopLive();
            WebView webView = this.liveWebView;
            if (webView != null) {
                webView.removeAllViews();
                WebView webView2 = this.liveWebView;
                if (webView2 != null) {
                    webView2.destroy();
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("liveWebView");
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the hint and, if a pending game exists, loads it into the screen with the current
     * game's UR and live flag copied onto it, so the loaded game keeps the same source URL and
     * live state.
     */
    public final void refreshGame() {
        View view = this.liveUpdateHint;
        String uRLFromGame = null;
        if (view != null) {
            // 8 is View.GONE.
            view.setVisibility(8);
            SgfGame sgfGame = this.pendingGame;
            if (sgfGame != null) {
                cn.garlavik.aq.core.GameController controller = (cn.garlavik.aq.core.GameController) this.state;
                controller.notifyLoaded();
                SgfNode rootNode = controller.gameBoard.game;
                // A missing root or UR sets the url to null.
                sgfGame.setUrl((rootNode == null || (uRLFromGame = rootNode.getProperty("UR")) == null) ? null : uRLFromGame);
                SgfGame g2 = controller.gameBoard.game;
                sgfGame.setLive(g2 != null && g2.isLive());
                SgfNode2 node = sgfGame.root;
                SgfNode2 nextNode = node.next;
                // skip the move nodes that follow the root
                while (nextNode != null && nextNode.isMoveNode()) {
                    nextNode = nextNode.next;
                }
                // Loads at the first non-move node after the root, or at the root when every
                // following node is a move or there is none. Example: root, B, W, end loads at the
                // root; root, B, setup, W loads at the setup node.
                controller.loadGameAtNode(sgfGame, nextNode != null ? nextNode : node);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("liveUpdateHint");
        throw null;
    }

    /**
     * Posts a LoadGameRunnable for sgfGame unless its board size and last move both equal the
     * given ones; a null last move on both sides counts as equal. Example: size 19 against 13
     * reloads even when the last moves match.
     */
    public final void updateGameIfChanged(SgfGame sgfGame, int newBoardSize, String newMove) {
        int currentBoardSize = sgfGame.getBoardSize();
        SgfNode2 lastNode = sgfGame.getLastNode();
        String currentMove = lastNode != null ? lastNode.getMove() : null;
        if (currentBoardSize == newBoardSize && Intrinsics.areEqual(currentMove, newMove)) {
            return;
        }
        // runOnUiThread is needed because onResult can run off the UI thread, as when it is called
        // from the page's JavaScript interface.
        runOnUiThread(new LoadGameRunnable(this, 2, sgfGame));
    }

    /**
     * Starts following the current game's UR, or stops when the game is not live. Re-entering with
     * the same URL returns early and keeps the running source, while a new URL resets the tracker
     * and gameController first. A UR that does not start with http still resets them, but starts
     * nothing and leaves currentUrl unchanged.
     */
    public final void startLive() {
        String url;
        SgfGame g2;
        cn.garlavik.aq.core.GameController controller = (cn.garlavik.aq.core.GameController) this.state;
        SgfGame g3 = controller.gameBoard.game;
        if (g3 == null || !g3.isLive()) {
            stopLive();
            return;
        }
        SgfNode rootNode = controller.gameBoard.game;
        // The same UR as the one followed means it is already running, so nothing restarts.
        if (Intrinsics.areEqual(rootNode != null ? rootNode.getProperty("UR") : null, this.currentUrl)) {
            return;
        }
        MoveTracker tracker = this.moveTracker;
        SgfGame emptyGame = new SgfGame();
        emptyGame.rootNode = new SgfNode2();
        BoardController trackerController = tracker.controller;
        // The tracker goes back to an empty tree with no stones and initial set, so the next parse
        // seeds it afresh.
        trackerController.attachTree(emptyGame);
        trackerController.reset();
        tracker.candidates = new ArrayList<>();
        tracker.initial = true;
        SgfGame sgfGame = new SgfGame();
        sgfGame.rootNode = new SgfNode2();
        sgfGame.finish();
        // gameController gets its own empty game, separate from the tracker's.
        this.gameController = new BoardController(sgfGame);
        SgfNode rootNode2 = controller.gameBoard.game;
        if (rootNode2 != null && (url = rootNode2.getProperty("UR")) != null && StringsKt.startsWith(url, "http", false)) {
            this.currentUrl = url;
            View view = this.liveUpdateHint;
            if (view != null) {
                view.setVisibility(8);
                // Drops any refreshTask still pending from a previous page.
                this.mainHandler.removeCallbacksAndMessages(null);
                // Features.refreshTimer is a static field; cancelling it here stops a poll started
                // by an earlier startLive.
                Timer timer = Features.refreshTimer;
                if (timer != null) {
                    timer.cancel();
                }
                Timer timer2 = Features.refreshTimer;
                if (timer2 != null) {
                    timer2.purge();
                }
                String matchString = url;
                Matcher matchRegex = CommandBuilder.matchRegex("^https?://[A-Za-z0-9.-]*\\.foxwq\\.com/yehunewshare/\\?.*?roomid=(\\d+).*?", "compile(...)", matchString, "matcher(...)");
                if (matchRegex.find() && matchRegex.groupCount() >= 1) {
                    WebView webView = this.liveWebView;
                    if (webView != null) {
                        webView.loadUrl(url);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("liveWebView");
                        throw null;
                    }
                }
                // A foxwq index.html page, optionally under further path segments.
                Matcher matchRegex2 = CommandBuilder.matchRegex("^https?://[A-Za-z0-9.-]*\\.foxwq\\.com/(.*?/)?index\\.html\\?.*?roomid=(\\d+).*?", "compile(...)", matchString, "matcher(...)");
                if (matchRegex2.find() && matchRegex2.groupCount() >= 1) {
                    WebView webView2 = this.liveWebView;
                    if (webView2 != null) {
                        webView2.loadUrl(url);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("liveWebView");
                        throw null;
                    }
                }
                // The same shape on txwq.qq.com.
                Matcher matchRegex3 = CommandBuilder.matchRegex("^https?://[A-Za-z0-9.-]*\\.txwq\\.qq\\.com/(.*?/)?index\\.html\\?.*?roomid=(\\d+).*?", "compile(...)", matchString, "matcher(...)");
                if (matchRegex3.find() && matchRegex3.groupCount() >= 1) {
                    WebView webView3 = this.liveWebView;
                    if (webView3 != null) {
                        webView3.loadUrl(url);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("liveWebView");
                        throw null;
                    }
                }
                // no web page to parse, so poll the game periodically instead
                BaseActivity baseActivity = this.activity;
                Intrinsics.checkNotNullExpressionValue(baseActivity, "mActivity");
                g2 = controller.gameBoard.game;
                // The shared timer is cancelled and then replaced, because a cancelled Timer
                // throws on any new schedule call.
                Timer timer3 = Features.refreshTimer;
                if (timer3 != null) {
                    timer3.cancel();
                }
                Timer timer4 = Features.refreshTimer;
                if (timer4 != null) {
                    timer4.purge();
                }
                Features.refreshTimer = new Timer();
                Timer timer5 = Features.refreshTimer;
                Intrinsics.checkNotNull(timer5);
                // The first run starts at once, then repeats every KEY_LIVE_REFRESH_INTERVAL_V2
                // seconds; the default of 5 gives a 5000 ms period. The product is computed in int
                // arithmetic and widened to long afterwards.
                timer5.schedule(new GameRefreshTask(baseActivity, this, g2), 0L, Prefs.getInt("KEY_LIVE_REFRESH_INTERVAL_V2", 5) * 1000);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("liveUpdateHint");
            throw null;
        }
    }

    /**
     * Cancels the shared timer, drops every pending handler post, hides the hint and clears
     * currentUrl, so the next startLive restarts even for the same URL. The WebView is left as it
     * is.
     */
    public final void stopLive() {
        Timer timer = Features.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = Features.refreshTimer;
        if (timer2 != null) {
            timer2.purge();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        View view = this.liveUpdateHint;
        if (view != null) {
            view.setVisibility(8);
            this.currentUrl = "";
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("liveUpdateHint");
            throw null;
        }
    }

    @Override
    public final void onPause() {
    }

    /**
     * Only tab 0 starts following; other indexes are ignored here.
     */
    @Override
    public final void onTabSelected(int index) {
        if (index == 0) {
            startLive();
        }
    }

    /**
     * Tab 0 starts following and tab 1 stops it; any other index leaves the current state as it
     * is.
     */
    @Override
    public final void onTabChanged(int currentTabIndex) {
        if (currentTabIndex != 0) {
            if (currentTabIndex == 1) {
                stopLive();
                return;
            }
            return;
        }
        startLive();
    }

    /**
     * Receives a parsed game. With changed false, the stones are diffed against moveTracker, the
     * result goes through MovementApplier, and gameController's game is checked for a reload; with
     * changed true, the new game itself is checked. Either way, the comparison uses the screen
     * game's board size and last move as read here, before any of that.
     */
    @Override
    public final void onResult(SgfGame newGame, boolean changed) {
        SgfGame sgfGame = newGame;
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        if (!sgfGame.hasProperty("AW") && !sgfGame.hasProperty("AB")) {
            // a game without setup stones needs at least one move or setup node
            SgfNode2 node = sgfGame.root;
            while (!node.isMove() && !node.hasSetup()) {
                node = node.getChild();
                if (node == null) {
                    return;
                }
            }
        }
        // An absent screen game gives size 0 and a null move, so any later game of nonzero size
        // triggers a reload.
        SgfGame currentGame = ((cn.garlavik.aq.core.GameController) this.state).gameBoard.boardView;
        int oldBoardSize;
        if (currentGame != null) {
            oldBoardSize = currentGame.getBoardSize();
        } else {
            oldBoardSize = 0;
        }
        SgfNode2 lastNode;
        String oldMove;
        if (currentGame != null && (lastNode = currentGame.getLastNode()) != null) {
            oldMove = lastNode.getMove();
        } else {
            oldMove = null;
        }
        if (!changed) {
            // A separate controller over the parsed game, used only to read its stones and header
            // values.
            BoardController controller = new BoardController(sgfGame);
            controller.goToPreviousMove();
            String blackName = controller.sgfGame.getProperty("PB");
            String whiteName = controller.sgfGame.getProperty("PW");
            int handicap = controller.sgfGame.getHandicap();
            String rules = controller.sgfGame.getRules();
            float komi = controller.sgfGame.getKomi();
            String result = controller.sgfGame.getProperty("RE");
            // Copied, so the lists built below do not share storage with the board.
            ArrayList<Candidate> candidates = controller.board.getCandidates();
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            ArrayList<Candidate> newCandidates = new ArrayList<>(candidates);
            MovementApplier applier = new MovementApplier(this, blackName, whiteName, controller.sgfGame.getBoardSize(), rules, komi, result);
            MoveTracker tracker = this.moveTracker;
            Intrinsics.checkNotNullParameter(EmptyAction.INSTANCE, "onFail");

            // compare the tracked stones with the new ones to find added, removed and replaced stones
            ArrayList<Candidate> blackOld = new ArrayList<>();
            // Stones are split by colour, with isBlack for black and color -1 for white; a
            // candidate matching neither lands in no list.
            for (Candidate candidate : tracker.candidates) {
                if (candidate.isBlack()) {
                    blackOld.add(candidate);
                }
            }
            ArrayList<Candidate> whiteOld = new ArrayList<>();
            for (Candidate candidate : tracker.candidates) {
                if (-1 == candidate.color) {
                    whiteOld.add(candidate);
                }
            }
            ArrayList<Candidate> blackNew = new ArrayList<>();
            for (Candidate candidate : newCandidates) {
                if (candidate.isBlack()) {
                    blackNew.add(candidate);
                }
            }
            ArrayList<Candidate> whiteNew = new ArrayList<>();
            for (Candidate candidate : newCandidates) {
                if (-1 == candidate.color) {
                    whiteNew.add(candidate);
                }
            }
            // Set differences by Candidate equality: added holds new stones not tracked before,
            // and removed holds tracked stones now absent. Example: tracked black {A, B} and new
            // black {A, C} give blackAdded {C} and blackRemoved {B}.
            ArrayList<Candidate> blackAdded = new ArrayList<>();
            blackAdded.addAll(CollectionsKt.minus(blackNew, (Iterable) CollectionsKt.toSet(blackOld)));
            int blackAddedCount = blackAdded.size();
            ArrayList<Candidate> blackRemoved = new ArrayList<>();
            blackRemoved.addAll(CollectionsKt.minus(blackOld, (Iterable) CollectionsKt.toSet(blackNew)));
            int blackRemovedCount = blackRemoved.size();
            ArrayList<Candidate> whiteAdded = new ArrayList<>();
            whiteAdded.addAll(CollectionsKt.minus(whiteNew, (Iterable) CollectionsKt.toSet(whiteOld)));
            int whiteAddedCount = whiteAdded.size();
            ArrayList<Candidate> whiteRemoved = new ArrayList<>();
            whiteRemoved.addAll(CollectionsKt.minus(whiteOld, (Iterable) CollectionsKt.toSet(whiteNew)));
            int whiteRemovedCount = whiteRemoved.size();
            // blackChanged keeps the black additions that also appear among the white removals,
            // again by Candidate equality, and whiteChanged mirrors it. Nonzero counts here select
            // the removal-first order below.
            ArrayList<Candidate> blackChanged = new ArrayList<>();
            Iterable whiteRemovedSet = (Iterable) CollectionsKt.toSet(whiteRemoved);
            Collection blackChangedSet = new LinkedHashSet<>(blackAdded);
            blackChangedSet.retainAll(whiteRemovedSet instanceof Collection ? (Collection) whiteRemovedSet
                    : (Collection) CollectionsKt.toList(whiteRemovedSet));
            blackChanged.addAll(blackChangedSet);
            int blackChangedCount = blackChanged.size();
            ArrayList<Candidate> whiteChanged = new ArrayList<>();
            Iterable blackRemovedSet = (Iterable) CollectionsKt.toSet(blackRemoved);
            Collection whiteChangedSet = new LinkedHashSet<>(whiteAdded);
            whiteChangedSet.retainAll(blackRemovedSet instanceof Collection ? (Collection) blackRemovedSet
                    : (Collection) CollectionsKt.toList(blackRemovedSet));
            whiteChanged.addAll(whiteChangedSet);
            int whiteChangedCount = whiteChanged.size();
            // unmarked holds the stones without the isLast flag; marked holds the flagged ones,
            // from which selected is taken.
            ArrayList<Candidate> unmarked = new ArrayList<>();
            for (Candidate candidate : newCandidates) {
                if (!candidate.isLast) {
                    unmarked.add(candidate);
                }
            }
            ArrayList<Candidate> marked = new ArrayList<>();
            for (Candidate candidate : newCandidates) {
                if (candidate.isLast) {
                    marked.add(candidate);
                }
            }
            // every marked candidate scores the same, so the first one stays selected
            Iterator<Candidate> markedIterator = marked.iterator();
            Candidate selected;
            if (!markedIterator.hasNext()) {
                selected = null;
            } else {
                selected = markedIterator.next();
                while (markedIterator.hasNext()) {
                    Candidate next = markedIterator.next();
                    if (Float.compare(0.0F, 0.0F) < 0) {
                        selected = next;
                    }
                }
            }
            // Summary of the six counts passed to the applier; the labels read black added, white
            // added, black removed, white removed, black replaced and white replaced. Example: one
            // new black stone gives 黑添子:1 白添子:0 黑删子:0 白删子:0 黑换子:0 白换子:0.
            String blackAddStr = "黑添子:" + blackAddedCount + " ";
            String whiteAddStr = "白添子:" + whiteAddedCount + " ";
            String blackRemoveStr = "黑删子:" + blackRemovedCount + " ";
            String whiteRemoveStr = "白删子:" + whiteRemovedCount + " ";
            String blackChangeStr = "黑换子:" + blackChangedCount + " ";
            String whiteChangeStr = "白换子:" + whiteChangedCount;
            String line = blackAddStr + whiteAddStr + blackRemoveStr + whiteRemoveStr + blackChangeStr + whiteChangeStr + "\n";
            Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
            // The first parse after a reset seeds the tracker instead of diffing; initial is
            // cleared first, so every later parse diffs.
            if (tracker.initial) {
                tracker.initial = false;
                MoveResult moveResult;
                // With more than one stone, the unmarked stones become a single setup node, and
                // the marked stone is then played as a move on the tracker's controller.
                if (newCandidates.size() > 1) {
                    SgfNode2 root = new SgfNode2();
                    SgfGame setupGame = new SgfGame();
                    // The parsed game's handicap carries over.
                    setupGame.setHandicap(handicap);
                    setupGame.rootNode = root;
                    SgfNode2 setup = new SgfNode2(root);
                    for (Candidate candidate : unmarked) {
                        boolean black = candidate.isBlack();
                        Point point = candidate.point;
                        if (black) {
                            setup.addValue("AB", SgfNode2.pointToString(new int[]{point.x, point.y}));
                            continue;
                        }
                        setup.addValue("AW", SgfNode2.pointToString(new int[]{point.x, point.y}));
                    }
                    root.appendChild(setup);
                    setupGame.finish();
                    BoardController trackerController = tracker.controller;
                    trackerController.attachTree(setupGame);
                    trackerController.goToPreviousMove();
                    // Without a marked stone, a default point is played as black, but only when no
                    // unmarked stone is white.
                    if (selected != null) {
                        trackerController.placeStone(selected.point, selected.isBlack());
                    } else {
                        ArrayList<Candidate> whiteCandidates = new ArrayList<>();
                        for (Candidate candidate : unmarked) {
                            if (-1 == candidate.color) {
                                whiteCandidates.add(candidate);
                            }
                        }
                        if (whiteCandidates.size() == 0) {
                            trackerController.placeStone(BoardCoords.defaultMove(), true);
                        }
                    }
                    // The tracked stones are rebuilt from the board's chains rather than copied
                    // from the page, so they match the controller's position after the placement.
                    tracker.candidates.clear();
                    Iterable chains = trackerController.board.chains;
                    Intrinsics.checkNotNullExpressionValue(chains, "getChains(...)");
                    for (Chain chain : (Iterable<Chain>) chains) {
                        tracker.candidates.addAll(chain.stones);
                    }
                    // Type 1 carries the setup stones in changed and the marked stone in selected.
                    moveResult = new MoveResult();
                    moveResult.type = 1;
                    moveResult.changed.addAll(unmarked);
                    moveResult.selected = selected;
                } else {
                    // With zero or one stone, the tracker is seeded directly, and a type 0 result
                    // with reset set lists all of them.
                    tracker.setInitial(newCandidates);
                    moveResult = new MoveResult();
                    moveResult.type = 0;
                    moveResult.reset = true;
                    moveResult.all.addAll(newCandidates);
                }
                applier.apply(moveResult, line);
            } else {
                // On later parses, nothing added and nothing removed means no applier call.
                int addedCount = blackAddedCount + whiteAddedCount;
                int removedCount = blackRemovedCount + whiteRemovedCount;
                if (addedCount <= 0 && removedCount <= 0) {
                    Unit unit = Unit.INSTANCE;
                } else if (blackChangedCount <= 0 && whiteChangedCount <= 0) {
                    if (addedCount > 0) {
                        MoveTracker.addDuplicatedStones(selected, whiteAdded, blackAdded, tracker, applier, line);
                    }
                    if (removedCount > 0) {
                        MoveTracker.removeDuplicatedEmpties(whiteRemoved, blackRemoved, tracker, applier, line);
                    }
                } else {
                    if (removedCount > 0) {
                        MoveTracker.removeDuplicatedEmpties(whiteRemoved, blackRemoved, tracker, applier, line);
                    }
                    if (addedCount > 0) {
                        MoveTracker.addDuplicatedStones(selected, whiteAdded, blackAdded, tracker, applier, line);
                    }
                }
            }
            // Compares the tracker-side game, not the parsed one, with the screen's earlier size
            // and last move.
            SgfGame trackedGame = this.gameController.sgfGame;
            Intrinsics.checkNotNullExpressionValue(trackedGame, "getSgfGame(...)");
            updateGameIfChanged(trackedGame, oldBoardSize, oldMove);
            return;
        }
        // With changed true, the parsed game itself is compared and reloaded as is.
        updateGameIfChanged(sgfGame, oldBoardSize, oldMove);
    }

    /**
     * Object exposed to page scripts as local_obj.
     */
    public final class HtmlParser {
        public HtmlParser() {
        }

        /**
         * The WebView calls this on its own background thread, not the UI thread, which is why
         * results reach the screen through runOnUiThread in updateGameIfChanged. It builds a fresh
         * game with the screen's board size and rules, reads one of two page layouts chosen by
         * isNotYehuShare, and ends with onResult(game, false).
         */
        @JavascriptInterface
        public final void parse(String html) {
            Intrinsics.checkNotNullParameter(html, "html");
            LiveGamePresenter presenter = LiveGamePresenter.this;
            boolean notYehuShare = LiveGamePresenter.isNotYehuShare(presenter);
            int index = 0;
            SgfGame sgfGame;
            if (notYehuShare) {
                sgfGame = new SgfGame();
                SgfNode2 node = new SgfNode2();
                sgfGame.setBoardSize(((cn.garlavik.aq.core.GameController) presenter.state).gameBoard.boardSize);
                sgfGame.setRules(presenter.state.getRules());
                sgfGame.rootNode = node;
                Element document = Jsoup.parse(html);
                // Only the first match of each name class is used; a missing one leaves that
                // player unset.
                Elements blackNames = document.select(".player_black_name");
                Intrinsics.checkNotNull(blackNames);
                if (!blackNames.isEmpty()) {
                    sgfGame.setBlackPlayer(blackNames.get(0).text());
                }
                Elements whiteNames = document.select(".player_white_name");
                Intrinsics.checkNotNull(whiteNames);
                if (!whiteNames.isEmpty()) {
                    sgfGame.setWhitePlayer(whiteNames.get(0).text());
                }
                // Stones are the li elements of the first ul under div#gameView. Each becomes a
                // move node chained under the previous one, so the document order of the li
                // elements is the move order.
                Elements boards = document.select("div#gameView>ul");
                Intrinsics.checkNotNull(boards);
                if (!boards.isEmpty()) {
                    Elements stones = boards.get(0).select("li");
                    int size = stones.size();
                    for (; index < size; index++) {
                        Element stone = stones.get(index);
                        String style = stone.attr("style");
                        Intrinsics.checkNotNullExpressionValue(style, "attr(...)");
                        String styleClass = stone.attr("class");
                        Intrinsics.checkNotNullExpressionValue(styleClass, "attr(...)");
                        // The style must hold left and top in rem in exactly this form; an li
                        // whose style does not match is skipped.
                        Matcher matcher = CommandBuilder.matchRegex("left: (.*?)rem; top: (.*?)rem;", "compile(...)", style, "matcher(...)");
                        if (matcher.find() && matcher.groupCount() >= 2) {
                            String left = matcher.group(1);
                            String top = matcher.group(2);
                            if (left != null && top != null) {
                                // turn the rem offsets of the stone into board coordinates
                                int x = kotlin.math.MathKt.roundToInt((Float.parseFloat(left) - 0.186667F)
                                        / 0.506667F);
                                // Example: left 1.2 gives (1.2 - 0.186667) / 0.506667 ≈ 2.0, so x
                                // is 2; top 0.173333 gives y 0.
                                int y = kotlin.math.MathKt.roundToInt((Float.parseFloat(top) - 0.173333F)
                                        / 0.506667F);
                                SgfNode2 child = new SgfNode2(node);
                                // Any other class still appends an empty child node, which
                                // continues the chain.
                                if (Intrinsics.areEqual("chessBlack", styleClass)) {
                                    child.putProperty("B", SgfNode2.pointToString(new int[]{x, y}));
                                } else if (Intrinsics.areEqual("chessWhite", styleClass)) {
                                    child.putProperty("W", SgfNode2.pointToString(new int[]{x, y}));
                                }
                                node.appendChild(child);
                                node = child;
                            }
                        }
                    }
                }
                // Only resignation results are read, from the image src of the first .gameResult;
                // any other image leaves the result unset.
                Elements results = document.select(".gameResult");
                Intrinsics.checkNotNull(results);
                if (!results.isEmpty()) {
                    String src = results.get(0).attr("src");
                    Intrinsics.checkNotNull(src);
                    if (StringsKt.contains(src, "wwind", false)) {
                        sgfGame.setResult("W+R");
                    } else if (StringsKt.contains(src, "bwind", false)) {
                        sgfGame.setResult("B+R");
                    }
                }
                sgfGame.finish();
            } else {
                sgfGame = new SgfGame();
                SgfNode2 node = new SgfNode2();
                sgfGame.setBoardSize(((cn.garlavik.aq.core.GameController) presenter.state).gameBoard.boardSize);
                sgfGame.setRules(presenter.state.getRules());
                sgfGame.rootNode = node;
                Element document = Jsoup.parse(html);
                // The second .name is taken as black and the first as white; with fewer than two
                // names, neither is set.
                Elements names = document.select(".name");
                if (names.size() >= 2) {
                    String blackName = names.get(1).text();
                    String whiteName = names.get(0).text();
                    sgfGame.setBlackPlayer(blackName);
                    sgfGame.setWhitePlayer(whiteName);
                }
                // Rows are the ul elements under .total_desk, and their count serves as the board
                // width, so the grid is taken to be square with one ul per row.
                Elements rows = document.select(".total_desk>ul");
                int size = rows.size();
                ArrayList<String> blackStones = new ArrayList<>();
                ArrayList<String> whiteStones = new ArrayList<>();
                Iterator<Element> rowIterator = rows.iterator();
                String lastMove = "";
                // cellIndex counts li cells across all rows, giving x = cellIndex % size and y =
                // cellIndex / size. Example: with 19 rows, cell 40 is x 2, y 2.
                int cellIndex = 0;
                while (rowIterator.hasNext()) {
                    Elements cells = rowIterator.next().select("li");
                    Intrinsics.checkNotNull(cells);
                    for (Element cell : cells) {
                        Iterator<Element> childIterator = cell.children().iterator();
                        while (childIterator.hasNext()) {
                            Element child = childIterator.next();
                            int x = cellIndex % size;
                            int y = cellIndex / size;
                            String style = child.attr("style");
                            // the visible triangle marks the last move
                            if (Intrinsics.areEqual(child.attr("class"), "triangle")) {
                                Intrinsics.checkNotNull(style);
                                if (!StringsKt.contains(style, "none;", false)) {
                                    lastMove = SgfNode2.pointToString(new int[]{x, y});
                                    Intrinsics.checkNotNullExpressionValue(lastMove, "getMoveValue(...)");
                                }
                            }
                            // A visible image whose src names black or white adds a stone, while a
                            // style containing none; hides it; once a black stone is recorded,
                            // continue skips the white test.
                            String src = child.attr("src");
                            Intrinsics.checkNotNull(src);
                            if (StringsKt.contains(src, "chess/1_big.png", false) || StringsKt.contains(src, "black", false)) {
                                Intrinsics.checkNotNull(style);
                                if (!StringsKt.contains(style, "none;", false)) {
                                    blackStones.add(SgfNode2.pointToString(new int[]{x, y}));
                                    continue;
                                }
                            }
                            if (StringsKt.contains(src, "chess/2_big.png", false) || StringsKt.contains(src, "white", false)) {
                                Intrinsics.checkNotNull(style);
                                if (!StringsKt.contains(style, "none;", false)) {
                                    whiteStones.add(SgfNode2.pointToString(new int[]{x, y}));
                                }
                            }
                        }
                        cellIndex++;
                    }
                }
                // The last move is taken out of its colour's list so that it is played as a move
                // rather than set up. It counts as white only when found among the white stones,
                // and as black otherwise.
                boolean whiteLastMove = whiteStones.contains(lastMove);
                if (whiteLastMove) {
                    whiteStones.remove(lastMove);
                } else {
                    blackStones.remove(lastMove);
                }
                // When only the last move is on the board, a single move node goes under the root,
                // provided a triangle was seen.
                if (blackStones.isEmpty() && whiteStones.isEmpty()) {
                    if (lastMove.length() > 0) {
                        SgfNode2 moveNode = new SgfNode2(node);
                        if (whiteLastMove) {
                            moveNode.putProperty("W", lastMove);
                        } else {
                            moveNode.putProperty("B", lastMove);
                        }
                        node.appendChild(moveNode);
                    }
                } else {
                    // The other stones go into one setup node, with AB and AW each comma-joined,
                    // and the last move as its child.
                    SgfNode2 setup = new SgfNode2(node);
                    if (!blackStones.isEmpty()) {
                        setup.addValue("AB", TextUtils.join(",", blackStones));
                    }
                    if (!whiteStones.isEmpty()) {
                        setup.addValue("AW", TextUtils.join(",", whiteStones));
                    }
                    node.appendChild(setup);
                    if (lastMove.length() > 0) {
                        SgfNode2 moveNode = new SgfNode2(setup);
                        if (whiteLastMove) {
                            moveNode.putProperty("W", lastMove);
                        } else {
                            moveNode.putProperty("B", lastMove);
                        }
                        setup.appendChild(moveNode);
                    }
                }
                // Resignation only, read from the first .res image.
                Elements results = document.select(".res");
                Intrinsics.checkNotNull(results);
                if (!results.isEmpty()) {
                    String src = results.get(0).attr("src");
                    Intrinsics.checkNotNull(src);
                    if (StringsKt.contains(src, "winW", false)) {
                        sgfGame.setResult("W+R");
                    } else if (StringsKt.contains(src, "winB", false)) {
                        sgfGame.setResult("B+R");
                    }
                }
                sgfGame.finish();
            }
            // false makes onResult diff the stones against the tracker.
            presenter.onResult(sgfGame, false);
        }
    }

    /**
     * Keeps the WebView on the live hosts, asks the user about certificate errors and starts the
     * refresh after each page load.
     */
    public final class LiveWebViewClient extends WebViewClient {
        public LiveWebViewClient() {
        }

        /**
         * Returning true stops the WebView from loading the URL, so only live hosts open inside it
         * and other links are not opened anywhere. This overload handles the String form and the
         * next one the WebResourceRequest form.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            return !isLiveHost(Uri.parse(url));
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(webResourceRequest, "request");
            return !isLiveHost(webResourceRequest.getUrl());
        }

        /**
         * The load stays paused until one of the two dialog callbacks acts on the handler; the
         * first callback passed cancels and the second proceeds.
         */
        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            Intrinsics.checkNotNullParameter(webView, "webView");
            Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
            Intrinsics.checkNotNullParameter(sslError, "sslError");
            LiveGamePresenter.this.activity.showDialogWithResId(R.string.webview_security_prompt, () -> { new SslCancelAction(sslErrorHandler).run(); return Unit.INSTANCE; }, () -> { new SslProceedAction(sslErrorHandler).run(); return Unit.INSTANCE; });
        }

        /**
         * When run, proceeds past the certificate error.
         */
        public final class SslProceedAction implements Runnable {
            private final SslErrorHandler sslErrorHandler;

            public SslProceedAction(SslErrorHandler sslErrorHandler) {
                Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
                this.sslErrorHandler = sslErrorHandler;
            }

            @Override
            public final void run() {
                this.sslErrorHandler.proceed();
            }
        }

        /**
         * When run, cancels the load that hit the certificate error.
         */
        public final class SslCancelAction implements Runnable {
            private final SslErrorHandler sslErrorHandler;

            public SslCancelAction(SslErrorHandler sslErrorHandler) {
                Intrinsics.checkNotNullParameter(sslErrorHandler, "sslErrorHandler");
                this.sslErrorHandler = sslErrorHandler;
            }

            @Override
            public final void run() {
                this.sslErrorHandler.cancel();
            }
        }

        @Override
        public final void onPageFinished(WebView webView, String str) {
            Intrinsics.checkNotNullParameter(webView, "view");
            Intrinsics.checkNotNullParameter(str, "url");
            super.onPageFinished(webView, str);
            webView.loadUrl(LiveGamePresenter.isNotYehuShare(LiveGamePresenter.this) ? "javascript:document.getElementsByClassName(\"voiceOn\")[0].click();" : "javascript:document.getElementsByClassName(\"voice\")[0].click();");
            LiveGamePresenter.this.mainHandler.postDelayed(LiveGamePresenter.this.refreshTask, 3000L);
        }
    }
}
