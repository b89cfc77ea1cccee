/*
 * Click handler for an analysis list item. It copies the current position into a fresh SgfGame as
 * setup stones and adds game metadata from the GameController. It then chains the item's suggested
 * variation below the root and opens VariationActivity at the last move, with a title summarising
 * the item's statistics.
 */
package app.board;

import android.graphics.Point;
import android.text.TextUtils;

import app.facade.GameFacade;
import app.base.ActivityModule;
import app.base.BaseActivity;
import app.util.GoUtils;
import app.util2.Format;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.variation.VariationActivity;
import go.engine.Board;
import go.engine.BoardPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;
import sgf.SgfNode2;

import java.util.ArrayList;

public final class AnalyseClickHandler extends Lambda implements Function3 {
    public final VariationPresenter owner;

    public AnalyseClickHandler(VariationPresenter variationPresenter) {
        super(3);
        this.owner = variationPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade onClick = (GameFacade) obj;
        ((Number) obj2).intValue();
        LeelaAnalyseMove item = (LeelaAnalyseMove) obj3;
        Intrinsics.checkNotNullParameter(onClick, "$this$onClick");
        Intrinsics.checkNotNullParameter(item, "item");
        VariationPresenter activityModule = this.owner;
        Board board = ((GameController) ((ActivityModule) activityModule).state).getBoardState();
        ArrayList<String> blackMoves = new ArrayList<>();
        ArrayList<String> whiteMoves = new ArrayList<>();
        GameSession gs = ((GameController) ((ActivityModule) activityModule).state).gameState;
        int boardSize = gs.boardSize;
        int boardSize2 = gs.boardSize;
        // Scans every point row by row; colour 1 goes to the black list, -1 to the white list, and
        // any other value is left out.
        for (int r = 0; r < boardSize2; r++) {
            int boardSize3 = gs.boardSize;
            for (int c = 0; c < boardSize3; c++) {
                byte color = board.colorAt(new BoardPoint(r, c));
                if (color == 1) {
                    blackMoves.add(SgfNode2.pointToString(new int[]{r, c}));
                } else if (color == -1) {
                    whiteMoves.add(SgfNode2.pointToString(new int[]{r, c}));
                }
            }
        }
        SgfGame game = new SgfGame();
        game.setBoardSize(boardSize);
        game.setGameName(((GameController) ((ActivityModule) activityModule).state).getGameName2());
        game.setBlackPlayer(((GameController) ((ActivityModule) activityModule).state).getBlackName2());
        game.setWhitePlayer(((GameController) ((ActivityModule) activityModule).state).getWhiteName2());
        game.setDate(((GameController) ((ActivityModule) activityModule).state).getDate2());
        game.setKomi(gs.komi);
        game.setRules(((GameController) ((ActivityModule) activityModule).state).getRule());
        SgfNode2 root = new SgfNode2();
        game.root = root;
        // Setup stones are stored as game properties, with each colour's coordinates joined by
        // commas into one AB or AW value; for example, two black stones give a single AB value
        // holding both coordinates. A colour with no stones adds no property.
        if (!blackMoves.isEmpty() || !whiteMoves.isEmpty()) {
            if (!blackMoves.isEmpty()) {
                game.addValue("AB", TextUtils.join(",", blackMoves));
            }
            if (!whiteMoves.isEmpty()) {
                game.addValue("AW", TextUtils.join(",", whiteMoves));
            }
        }
        // The first variation move is black when item.mColor is 1 and white otherwise, and turns
        // then alternate: with mColor 1 and three moves, the nodes are B, W, B.
        boolean blackTurn = item.mColor == 1;
        Intrinsics.checkNotNullExpressionValue(item.mVariations, "mVariations");
        int length = item.mVariations.length;
        SgfNode2 current = root;
        SgfNode2 child = null;
        int i = 0;
        // Chain the principal variation as alternating black and white moves
        while (i < length) {
            String mv = item.mVariations[i];
            Point point = GoUtils.parseMove(boardSize, mv);
            child = new SgfNode2(current);
            String key = blackTurn ? "B" : "W";
            if (blackTurn) {
                // GoUtils.parseMove reports x == -1 for a move with no board point, and SGF writes
                // such a move, a pass, as an empty value.
                if (point.x != -1) {
                    child.addValue(key, SgfNode2.pointToString(new int[]{point.x, point.y}));
                } else {
                    child.addValue(key, "");
                }
            } else {
                if (point.x != -1) {
                    child.addValue(key, SgfNode2.pointToString(new int[]{point.x, point.y}));
                } else {
                    child.addValue(key, "");
                }
            }
            current.appendChild(child);
            blackTurn = !blackTurn;
            i++;
            // Advancing current makes each move the child of the previous one, so the variation
            // forms one straight line of nodes.
            current = child;
        }
        // Numbering is rebuilt once, after all nodes exist.
        game.rebuildNumbering();
        // The title joins the move coordinate with three labelled figures. mValue is scaled by 100
        // and shown with two decimals and a percent sign, so 0.5312 becomes 53.12 before
        // formatting. mAreas is shown with two decimals, and the playout count goes through
        // formatCount.
        String title = item.mCoordinate + " " + ((BaseActivity) ((ActivityModule) activityModule).activity).getString(2131887134) + ":" + Format.formatFloat(item.mValue * 100, 2) + '%' + " " + ((BaseActivity) ((ActivityModule) activityModule).activity).getString(2131886654) + ":" + Format.formatFloat(item.mAreas, 2) + " " + ((BaseActivity) ((ActivityModule) activityModule).activity).getString(2131886889) + ":" + Format.formatInt(item.mPlayouts);
        SgfGame sharedGame = VariationActivity.sharedGame;
        BaseActivity activity = ((ActivityModule) activityModule).activity;
        SgfNode2 sgfNode2 = gs.commentView;
        // Opens at the last variation node, or at the root when the variation is empty; the
        // boolean argument (Black plays first) is true unless gs.commentView is Black's.
        VariationActivity.Companion.start(activity, game, child == null ? root : child, ((BaseActivity) ((ActivityModule) activityModule).activity).getString(2131887136), title, !(sgfNode2 != null ? sgfNode2.isBlack() : false), ((GameController) ((ActivityModule) activityModule).state).getHandicap(), ((GameController) ((ActivityModule) activityModule).state).getBlackCaptures());
        return Unit.INSTANCE;
    }
}
