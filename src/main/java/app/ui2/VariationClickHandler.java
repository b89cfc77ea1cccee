/*
 * Turns a clicked analysis move into a standalone SGF game and opens it in VariationActivity.
 * Every stone on the current board is copied into setup properties of a fresh root, and the move's
 * variation is appended as one chain of alternating moves. A summary line with win rate, area and
 * playouts is also built. Board size, names, date, komi and rules are copied from the presenter's
 * GameController, and its handicap and black captures go to the launcher.
 */
package app.ui2;

import android.graphics.Point;
import android.text.TextUtils;

import app.base.ActivityModule;
import app.facade.GameFacade;
import sgf.SgfGame;
import sgf.SgfNode2;
import app.util.GoUtils;
import app.util2.Format;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.variation.VariationActivity;
import go.engine.Board;
import go.engine.BoardPoint;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VariationClickHandler extends Lambda<Unit> implements Function3<GameFacade, Integer, LeelaAnalyseMove, Unit> {
    public final VariationPresenter variationPresenter;

    public VariationClickHandler(VariationPresenter variationPresenter) {
        super(3);
        this.variationPresenter = variationPresenter;
    }

    @Override
    public Unit invoke(GameFacade clickScope, Integer num, LeelaAnalyseMove leelaAnalyseMove) {
        // The row position is not used.
        num.intValue();
        LeelaAnalyseMove leelaAnalyseMove2 = leelaAnalyseMove;
        Intrinsics.checkNotNullParameter(clickScope, "$this$onClick");
        Intrinsics.checkNotNullParameter(leelaAnalyseMove2, "item");
        VariationPresenter variationPresenter = this.variationPresenter;
        GameSession gameState = ((GameController) variationPresenter.state).gameState;
        Board performed = ((GameController) variationPresenter.state).getGame();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = gameState.boardSize;
        // Scans every point of the board. Colour 1 goes to the AB (add black) list and -1 to the
        // AW (add white) list, and other values are skipped.
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = gameState.boardSize;
            for (int i4 = 0; i4 < i3; i4++) {
                byte colorAt = performed.colorAt(new BoardPoint(i2, i4));
                if (colorAt == 1) {
                    arrayList.add(SgfNode2.pointToString(new int[]{i2, i4}));
                } else if (colorAt == -1) {
                    arrayList2.add(SgfNode2.pointToString(new int[]{i2, i4}));
                }
            }
        }
        SgfGame sgfGame = new SgfGame();
        sgfGame.setBoardSize(gameState.boardSize);
        sgfGame.setGameName(((GameController) variationPresenter.state).getGameName());
        sgfGame.setBlackPlayer(((GameController) variationPresenter.state).getBlackName());
        sgfGame.setWhitePlayer(((GameController) variationPresenter.state).getWhiteName());
        sgfGame.setDate(((GameController) variationPresenter.state).getDate());
        sgfGame.setKomi(gameState.komi);
        sgfGame.setRules(((GameController) variationPresenter.state).getRule());
        // The new root starts the chain, and sgfNode2 then walks down it as each move is added.
        SgfNode2 sgfNode2 = new SgfNode2();
        sgfGame.root = sgfNode2;
        // Each setup property is written only when its list is non-empty, with the points joined
        // by commas.
        if (!arrayList.isEmpty() || !arrayList2.isEmpty()) {
            if (!arrayList.isEmpty()) {
                sgfGame.putProperty("AB", TextUtils.join(",", arrayList));
            }
            if (!arrayList2.isEmpty()) {
                sgfGame.putProperty("AW", TextUtils.join(",", arrayList2));
            }
        }
        // With mColor 1 the first move is written as B; any other value starts with W. The flag
        // flips after each move, so mColor 1 gives B, W, B and so on.
        int i5 = leelaAnalyseMove2.mColor == 1 ? 1 : 0;
        SgfNode2 sgfNode22 = null;
        for (String str : leelaAnalyseMove2.mVariations) {
            Point parseMove = GoUtils.parseMove(gameState.boardSize, str);
            SgfNode2 sgfNode23 = new SgfNode2(sgfNode2);
            if (i5 != 0) {
                // A parsed x of -1 is written as an empty value, which SGF reads as a pass.
                if (parseMove.x != -1) {
                    sgfNode23.putProperty("B", SgfNode2.pointToString(new int[]{parseMove.x, parseMove.y}));
                } else {
                    sgfNode23.putProperty("B", "");
                }
            } else if (parseMove.x != -1) {
                sgfNode23.putProperty("W", SgfNode2.pointToString(new int[]{parseMove.x, parseMove.y}));
            } else {
                sgfNode23.putProperty("W", "");
            }
            // Each new node hangs under the previous one, so the variation is a single line with
            // no branches. sgfNode22 ends on the last move added.
            sgfNode2.appendChild(sgfNode23);
            i5 ^= 1;
            sgfNode2 = sgfNode23;
            sgfNode22 = sgfNode2;
        }
        // Numbering is rebuilt only after the whole chain is attached.
        sgfGame.rebuildNumbering();
        StringBuilder sb = new StringBuilder();
        sb.append(leelaAnalyseMove2.mCoordinate);
        ActivityModule activityModule = variationPresenter;
        // The win rate mValue is scaled by 100 before formatting, so 0.53 becomes 53 followed by a
        // percent sign.
        sb.append(" " + activityModule.activity.getString(R.string.ai_winrate) + ":" + Format.formatFloat(leelaAnalyseMove2.mValue * 100, 2) + '%');
        sb.append(" " + activityModule.activity.getString(R.string.total_area) + ":" + Format.formatFloat(leelaAnalyseMove2.mAreas, 2));
        sb.append(" " + activityModule.activity.getString(R.string.total_playout) + ":" + Format.formatInt(leelaAnalyseMove2.mPlayouts));
        SgfNode2 currentNode = gameState.commentView;
        // The screen opens at the last move of the chain, or at the root when mVariations is
        // empty. The boolean is true unless the current comment node exists and is black.
        VariationActivity.VariationLauncher.start(activityModule.activity, sgfGame, sgfNode22 == null ? sgfNode2 : sgfNode22, activityModule.activity.getString(R.string.game_action_variation), sb.toString(), !(currentNode != null && currentNode.isBlack()), ((GameController) variationPresenter.state).getHandicap(), ((GameController) variationPresenter.state).getBlackCaptures());
        return Unit.INSTANCE;
    }
}
