/*
 * Drives the score panel over the board. showScore opens the panel with the rule and komi, shows a
 * placeholder, and starts an asynchronous territory analysis. Its callback posts a result runnable
 * to the UI thread only while the score button is still selected. updateScore computes a result
 * synchronously and fills the terrain map and texts. hideScore closes the panel, marks every chain
 * alive again and clears the maps. The selected state of scoreBtn is the shared flag: showScore
 * sets it, hideScore clears it, and late analysis results are dropped once it is cleared.
 */
package app.ui2;

import android.graphics.Color;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ads.AdManager;
import app.base.ActivityModule;
import app.base.BaseActivity;
import app.imageutil.BoardCoords;
import app.image.ThemeResources;
import app.listener.BoardStateListener;
import app.main.DeviceConfigHelper;
import app.main.ScoreManager;
import app.main.ScoreResult;
import app.settings.BoardThemes;
import sgf.SgfGame;
import sgf.SgfNode2;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.lib.go.view.TerrainMapView;
import extensions.ViewBinder;
import go.engine.Chain;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * Registered as a BoardStateListener, so board-size changes and score show or hide requests arrive
 * here.
 */
public final class ScorePresenter extends ActivityModule<GameController> implements BoardStateListener {
    public final ScrollView scorePanel;
    public final TextView scoreRuleView;
    public final TextView scoreResultView;
    public final TextView scoreDetailsView;
    public final Button submitButton;
    public final RadioGroup territoryMode;
    public final TerrainMapView terrainMapView;
    public final ImageView scoreBtn;
    /**
     * boardScale, boardOffsetX and boardOffsetY are written only by updateScore, with the score
     * margin, black score and white score of the latest ScoreResult.
     */
    public float boardScale;
    public float boardOffsetX;
    public float boardOffsetY;
    public boolean firstLoad = true;

    /**
     * Looks up every view once and wires its listener. Every lookup must succeed, because
     * checkNotNullExpressionValue throws for a view missing from the layout.
     */
    public ScorePresenter(BaseActivity owner, GameController state) {
        super(owner, state);
        Intrinsics.checkNotNullParameter(owner, "activity");

        View findViewById = owner.findViewById(2131297230);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.terrainMapView = (TerrainMapView) findViewById;
        // Touches on the terrain map go to TerritoryTouchListener instead of the board beneath it.
        findViewById.setOnTouchListener(new TerritoryTouchListener(this));

        View findViewById2 = owner.findViewById(2131297099);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById2;
        this.scoreBtn = imageView;
        // A throttled click, so rapid repeated taps on the score button are not each acted on.
        ViewBinder.onThrottleClick(imageView, new ScoreButtonClick(this));

        View findViewById3 = owner.findViewById(2131297101);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.scorePanel = (ScrollView) findViewById3;

        View findViewById4 = owner.findViewById(2131297103);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.scoreRuleView = (TextView) findViewById4;

        View findViewById5 = owner.findViewById(2131297102);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.scoreResultView = (TextView) findViewById5;
        ViewBinder.onClick(this.scoreResultView, new ShowMessageAction(this));

        View findViewById6 = owner.findViewById(2131297100);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.scoreDetailsView = (TextView) findViewById6;

        View findViewById7 = owner.findViewById(2131296512);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        Button button = (Button) findViewById7;
        this.submitButton = button;
        ViewBinder.onClick(button, new UndoMoveAction(this));

        View findViewById8 = owner.findViewById(2131296520);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        ViewBinder.onClick((Button) findViewById8, new ScoreDismissAction(this));

        View findViewById9 = owner.findViewById(2131297232);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        RadioGroup radioGroup = (RadioGroup) findViewById9;
        this.territoryMode = radioGroup;
        // Kind 0 of CheckedChangeDispatcher handles this group, so switching territory modes calls
        // back into this presenter.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, this));

        // The banner is added only when the remote config value is the string "0". A missing or
        // different value leaves the ad container empty.
        String configValue2 = DeviceConfigHelper.getConfigValue2("SCORE_AD_TYPE");
        if (Intrinsics.areEqual(configValue2, "0")) {
            View findViewById10 = owner.findViewById(2131296328);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
            AdManager.showBannerAd(owner, (ViewGroup) findViewById10, "play_settings_banner");
        }
    }

    /**
     * checkedId is the radio button for the wanted territory mode. The fields are final and set in
     * the constructor, so the uninitialized-property throws below are not expected to fire.
     */
    public final void showScore(int checkedId) {
        TextView scoreResultView = this.scoreResultView;
        RadioGroup territoryMode = this.territoryMode;
        if (territoryMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("territoryMode");
            throw null;
        }
        // If another mode is checked, this only checks the wanted button and returns. The group's
        // checked-change listener, set in the constructor, fires on that change, and the score is
        // not computed in this call.
        if (territoryMode.getCheckedRadioButtonId() != checkedId) {
            if (territoryMode == null) {
                Intrinsics.throwUninitializedPropertyAccessException("territoryMode");
                throw null;
            }
            ((RadioButton) territoryMode.findViewById(checkedId)).setChecked(true);
            return;
        }
        GameController gc = this.state;
        String rule = gc.getRule();
        boolean isJapanese = Intrinsics.areEqual(rule, "japanese");
        BaseActivity activity = this.activity;
        // The rule label has three cases: "japanese", "stone-scoring", and any other rule string.
        String string = activity.getString(isJapanese ? 2131886940 : Intrinsics.areEqual(rule, "stone-scoring") ? 2131886935 : 2131886937);
        // The Japanese rule shows the komi as stored, and every other rule shows half of it. For
        // example, a komi of 7.5 is shown as 3.75.
        String string2 = Intrinsics.areEqual(gc.getRule(), "japanese") ? activity.getString(2131886651, Float.valueOf(gc.gameState.komi)) : activity.getString(2131886649, Float.valueOf(gc.gameState.komi / ((float) 2)));
        ImageView imageView = this.scoreBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
            throw null;
        }
        // Marks the panel as open. TerritoryCallback checks this flag, and hideScore clears it.
        imageView.setSelected(true);
        View view = this.scorePanel;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scorePanel");
            throw null;
        }
        // 0 is View.VISIBLE.
        view.setVisibility(0);
        // 点目结果出来前没有可确认的结果
        this.submitButton.setVisibility(View.GONE);
        TextView textView = this.scoreRuleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreRuleView");
            throw null;
        }
        textView.setText(string + " - " + string2);
        if (scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
        }
        // Until a result arrives, the result view shows a rule-dependent waiting text, is disabled
        // so taps do nothing, and has no right drawable, since 0 removes it. updateScore undoes
        // all three.
        scoreResultView.setText(activity.getString(Intrinsics.areEqual(gc.getRule(), "japanese") ? 2131886956 : 2131886955));
        if (scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
        }
        scoreResultView.setEnabled(false);
        if (scoreResultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
        }
        BoardCoords.setRightDrawable(scoreResultView, 0);
        TextView textView5 = this.scoreDetailsView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreDetailsView");
            throw null;
        }
        textView5.setText("");
        // Taken before analysis starts and handed to ScoreResultRunnable with the result.
        long startTime = System.currentTimeMillis();
        GameSession session = gc.gameState;
        SgfGame sgfGame = session.boardView;
        // With no game or no current node, the method returns here and the panel stays open
        // showing only the placeholder.
        if (sgfGame == null) {
            return;
        }
        SgfNode2 sgfNode = session.commentView;
        if (sgfNode == null) {
            return;
        }
        // Receives the estimated territory and applies it on the UI thread while the score panel is still shown
        final class TerritoryCallback extends Lambda implements Function2 {
            public TerritoryCallback() {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                float[] territory = (float[]) o;
                LeelaAnalyseMove bestMove = (LeelaAnalyseMove) o1;
                Intrinsics.checkNotNullParameter(territory, "territory");
                Intrinsics.checkNotNullParameter(bestMove, "bestMove");
                // The selected flag is read again when the result arrives, so a panel closed in
                // the meantime discards the result.
                View scoreButton = ScorePresenter.this.scoreBtn;
                if (scoreButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
                    throw null;
                }
                if (scoreButton.isSelected()) {
                    ScorePresenter presenter = ScorePresenter.this;
                    // The result, presenter, best move, start time and mode are posted together,
                    // so the runnable renders the mode that was requested.
                    presenter.runOnUiThread(new ScoreResultRunnable(territory, presenter, bestMove, startTime, checkedId));
                }
                return Unit.INSTANCE;
            }
        }
        // Analysis runs on the game tree, the current node and the current game, and its territory
        // comes back only through the callback.
        ScoreManager.startAnalysis(sgfGame, sgfNode, gc.getGame(), new TerritoryCallback());
    }

    /**
     * Leaves the board as it was before scoring. It can be called while analysis is still running,
     * because the cleared flag makes the callback drop its result.
     */
    public final void hideScore() {
        ImageView imageView = this.scoreBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scoreBtn");
            throw null;
        }
        imageView.setSelected(false);
        View view = this.scorePanel;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scorePanel");
            throw null;
        }
        view.setVisibility(8);
        // Scoring may mark chains dead. Setting every chain's alive flag back to true undoes those
        // marks on the live game.
        Iterator it = this.state.getGame().chains.iterator();
        while (it.hasNext()) {
            ((Chain) it.next()).alive = true;
        }
        TerrainMapView terrainMapView = this.terrainMapView;
        if (terrainMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        // All three overlays are cleared, and postInvalidate asks for a redraw from any thread.
        terrainMapView.aliveMap = null;
        terrainMapView.terrainMap = null;
        terrainMapView.ownershipMap = null;
        terrainMapView.postInvalidate();
    }

    /**
     * Scores the current game synchronously with the current rule and komi, then shows the result
     * in the map and text views.
     */
    public final void updateScore() {
        ScoreResult r = ScoreManager.score(this.state.getGame(), this.state.getRule(), this.state.gameState.komi);
        this.boardOffsetX = r.blackScore;
        this.boardOffsetY = r.whiteScore;
        this.boardScale = r.scoreMargin;
        TerrainMapView terrainMapView = this.terrainMapView;
        if (terrainMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        // The alive map and terrain map go to the overlay through its setters.
        terrainMapView.setAliveMap(r.aliveMap);
        TerrainMapView terrainMapView2 = this.terrainMapView;
        if (terrainMapView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        terrainMapView2.setTerrainMap(r.terrainMap);
        // Each nested branch throws if the view is null. On success, the result view gets the
        // result text, becomes clickable and gets its right drawable, and the details text is
        // filled.
        TextView textView = this.scoreResultView;
        if (textView != null) {
            textView.setText(r.resultText);
            TextView textView2 = this.scoreResultView;
            if (textView2 != null) {
                textView2.setEnabled(true);
                TextView textView3 = this.scoreResultView;
                if (textView3 != null) {
                    BoardCoords.setRightDrawable(textView3, 2131230942);
                    TextView textView4 = this.scoreDetailsView;
                    if (textView4 != null) {
                        textView4.setText(r.detailsText);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("scoreDetailsView");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("scoreResultView");
        throw null;
    }

    @Override
    public void onBoardSizeChanged(int i) {
        TerrainMapView terrainMapView = this.terrainMapView;
        if (terrainMapView != null) {
            terrainMapView.setBoardSize(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
    }

    @Override
    public void onResumeModule() {
        // Defaults of 1 for the theme and -1 for the colour apply when the keys are unset.
        ThemeResources.ImageSpec specTheme = BoardThemes.getBoardTheme(Prefs.getInt("KEY_BOARD_THEME", 1), Prefs.getInt("KEY_BOARD_COLOR", -1));
        TerrainMapView terrainMapView = this.terrainMapView;
        if (terrainMapView != null) {
            // Coordinates are shown for styles 0 and 1, and 0 is the default, so they are shown
            // unless another style is saved.
            terrainMapView.setDisplayCoordinate(Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0) == 0 || Prefs.getInt("KEY_BOARD_COORDS_STYLE", 0) == 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        TerrainMapView terrainMapView2 = this.terrainMapView;
        if (terrainMapView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        // Color.parseColor throws IllegalArgumentException if the theme's colour string is not a
        // valid colour.
        terrainMapView2.setBlackAreaColor(Color.parseColor(specTheme.darkColor));
        TerrainMapView terrainMapView3 = this.terrainMapView;
        if (terrainMapView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("terrainMapView");
            throw null;
        }
        terrainMapView3.setWhiteAreaColor(Color.parseColor(specTheme.lightColor));
    }

    @Override
    public void onScoreHidden() {
        hideScore();
    }

    @Override
    public void onScoreRequested() {
        // A show request from the board state always starts with the same fixed territory-mode
        // button.
        showScore(2131296525);
    }

    /** The territory mode group's choice (count, or the engine's estimate): shows the score of that mode. */
    public final void showScoreForMode(int checkedId) {
        showScore(checkedId);
    }
}
