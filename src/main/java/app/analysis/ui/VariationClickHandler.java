/*
 * Opens a clicked engine suggestion as a standalone variation game. It copies every stone of the
 * current board into setup properties on the root of a new SgfGame. It sets board size, players,
 * komi, rules and handicap from the controller and the record. It then chains one move node for
 * each entry of the suggestion's variation, alternating colours from the suggestion's colour.
 * Finally it builds a summary line of coordinate, winrate, areas and playouts and starts
 * VariationActivity at the last move node.
 */
package app.analysis.ui;

import android.graphics.Point;
import android.text.TextUtils;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameRecord;
import cn.garlavik.aq.core.engine.leela.LeelaAnalyseMove;
import cn.garlavik.aq.module.variation.VariationActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.base.BaseActivity;
import app.facade.GameFacade;
import app.util.GoUtils;
import app.util2.Format;
import go.engine.Board;
import go.engine.BoardPoint;
import sgf.SgfGame;
import sgf.SgfNode2;

public final class VariationClickHandler extends Lambda implements Function3 {
    public final ActionFragment owner;

    public VariationClickHandler(ActionFragment owner) {
        super(3);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        GameFacade scope = (GameFacade) obj;
        ((Number) obj2).intValue();
        LeelaAnalyseMove leelaAnalyseMove = (LeelaAnalyseMove) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$onClick");
        Intrinsics.checkNotNullParameter(leelaAnalyseMove, "item");
        ActionFragment owner = this.owner;
        GameController goController = (GameController) owner.state;
        Board board = goController.getGame();
        // Collects the coordinates of black stones; the second list collects the white ones.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        GameRecord record = goController.gameRecord;
        int i = record.boardSize;
        // Scans every intersection of the square board, boardSize by boardSize.
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = record.boardSize;
            for (int i4 = 0; i4 < i3; i4++) {
                byte color = board.colorAt(new BoardPoint(i2, i4));
                // Colour 1 goes to the black list and -1 to the white list; empty points are
                // skipped.
                if (color == 1) {
                    arrayList.add(SgfNode2.pointToString(new int[]{i2, i4}));
                } else if (color == -1) {
                    arrayList2.add(SgfNode2.pointToString(new int[]{i2, i4}));
                }
            }
        }
        SgfGame game = new SgfGame();
        game.setBoardSize(record.boardSize);
        game.setBlackPlayer(goController.getBlackPlayer());
        game.setWhitePlayer(goController.getWhitePlayer());
        game.setKomi(goController.getKomi());
        game.setRules(goController.getRules());
        game.setHandicap(record.handicapStones);
        game.rootNode = new SgfNode2();
        // Setup properties are written only for colours that have stones, so an empty board gives
        // a root with neither AB nor AW.
        if (!arrayList.isEmpty() || !arrayList2.isEmpty()) {
            if (!arrayList.isEmpty()) {
                game.addValue("AB", TextUtils.join(",", arrayList));
            }
            if (!arrayList2.isEmpty()) {
                game.addValue("AW", TextUtils.join(",", arrayList2));
            }
        }
        // 1 while black is to move, toggled after each move of the variation
        int i5 = leelaAnalyseMove.mColor == 1 ? 1 : 0;
        String[] mVariations = leelaAnalyseMove.mVariations;
        Intrinsics.checkNotNullExpressionValue(mVariations, "mVariations");
        SgfNode2 sgfNode2 = null;
        SgfNode2 sgfNode22 = game.rootNode;
        // Each move becomes a child of the previous node, forming one straight line of play from
        // the root.
        for (String variation : mVariations) {
            Point moveOfCoordinate = GoUtils.parseMove(record.boardSize, variation);
            sgfNode2 = new SgfNode2(sgfNode22);
            if (i5 != 0) {
                int i6 = moveOfCoordinate.x;
                // An x of -1 is written as an empty move value, which SGF reads as a pass.
                if (i6 != -1) {
                    sgfNode2.addValue("B", SgfNode2.pointToString(new int[]{i6, moveOfCoordinate.y}));
                } else {
                    sgfNode2.addValue("B", "");
                }
            } else {
                int i7 = moveOfCoordinate.x;
                if (i7 != -1) {
                    sgfNode2.addValue("W", SgfNode2.pointToString(new int[]{i7, moveOfCoordinate.y}));
                } else {
                    sgfNode2.addValue("W", "");
                }
            }
            sgfNode22.appendChild(sgfNode2);
            // Example: with mColor 1 and three entries, the nodes get B, W and B in turn.
            i5 ^= 1;
            sgfNode22 = sgfNode2;
        }
        game.complete();
        StringBuilder append = new StringBuilder().append(leelaAnalyseMove.mCoordinate);
        BaseActivity activity = owner.activity;
        // The winrate mValue is scaled by 100 and shown with a percent sign, so a value of 0.6
        // goes in as 60.
        StringBuilder append2 = append.append(" " + activity.getString(2131887134) + ":" + Format.formatFloat(leelaAnalyseMove.mValue * 100, 2) + "%");
        StringBuilder append3 = append2.append(" " + activity.getString(2131886654) + ":" + Format.formatFloat(leelaAnalyseMove.mAreas, 2));
        StringBuilder append4 = append3.append(" " + activity.getString(2131886889) + ":" + Format.formatInt(leelaAnalyseMove.mPlayouts));
        // With no variation entries, the root itself is opened. The flag is true unless the
        // current node is a black move, and white captures are passed before black captures.
        VariationActivity.Companion.start(activity, game, sgfNode2 == null ? sgfNode22 : sgfNode2, activity.getString(2131887136), append4.toString(), !(record.currentNode != null && record.currentNode.isBlack()), goController.getWhiteCaptures(), goController.getBlackCaptures());
        return Unit.INSTANCE;
    }
}
