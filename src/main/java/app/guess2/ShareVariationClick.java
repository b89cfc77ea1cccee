/*
 * Opens the current guess game as a variation. A tap on the text view rebuilds an SGF of the
 * actual game continuation instead of the answer tree. The full position becomes setup stones, and
 * the actual moves are replayed as one line with alternating colours. VariationActivity is then
 * started on that tree at its last move, titled with the variation string. Nothing happens while
 * currentGame is null.
 */
package app.guess2;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;
import sgf.SgfNode2;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.guess.ProPredictGame;
import cn.garlavik.aq.module.variation.VariationActivity;

import java.util.ArrayList;

public final class ShareVariationClick extends Lambda implements Function1 {
    public final GuessFragment fragment;

    public ShareVariationClick(GuessFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object textView) {
        Intrinsics.checkNotNullParameter((TextView) textView, "it");
        ProPredictGame proPredictGame = this.fragment.currentGame;
        if (proPredictGame != null) {
            SgfGame sgf = new SgfGame();
            GameController state = this.fragment.state;
            // Board size and komi come from the controller's live game session; the puzzle object
            // is not consulted for them.
            sgf.setBoardSize(state.gameState.boardSize);
            GameSession gameState = state.gameState;
            sgf.setKomi(gameState.komi);
            SgfNode2 root = new SgfNode2();
            sgf.root = root;
            ArrayList<String> blackStones = new ArrayList<>();
            ArrayList<String> whiteStones = new ArrayList<>();
            // Unlike buildTree, no point is skipped: every stone in position becomes setup.
            // Indices map with x = i % size and y = size - i / size - 1, so on a 9 board index 10
            // gives x = 1, y = 7.
            int[] position = proPredictGame.getPosition();
            int index = 0;
            for (int color : position) {
                int boardSize = gameState.boardSize;
                int x = index % boardSize;
                int y = boardSize - index / boardSize - 1;
                if (color == 1) {
                    blackStones.add(SgfNode2.toSgfCoordinate(new int[]{x, y}));
                } else if (color == 2) {
                    whiteStones.add(SgfNode2.toSgfCoordinate(new int[]{x, y}));
                }
                index++;
            }
            // Colours alternate, starting with the player to move
            int pla = proPredictGame.getPla();
            // With pla 2 and three actual moves the colours come out W, B, W; a pla other than 1
            // or 2 matches neither branch and leaves moves empty.
            ArrayList<Pair<String, Byte>> moves = new ArrayList<>();
            for (int move : proPredictGame.getActualMoves()) {
                int boardSize = gameState.boardSize;
                int x = move % boardSize;
                int y = boardSize - move / boardSize - 1;
                if (pla == 1) {
                    moves.add(new Pair<>(SgfNode2.toSgfCoordinate(new int[]{x, y}), (byte) 1));
                    pla = 2;
                } else if (pla == 2) {
                    moves.add(new Pair<>(SgfNode2.toSgfCoordinate(new int[]{x, y}), (byte) -1));
                    pla = 1;
                }
            }
            // Setup stones become single comma-joined AB and AW properties, added only for a side
            // that has stones.
            if (!blackStones.isEmpty()) {
                sgf.addProperty("AB", TextUtils.join(",", blackStones));
            }
            if (!whiteStones.isEmpty()) {
                sgf.addProperty("AW", TextUtils.join(",", whiteStones));
            }
            // Moves are chained one under another, so lastNode ends on the final actual move, or
            // stays null and the root is used.
            SgfNode2 lastNode = null;
            SgfNode2 current = root;
            for (Pair<String, Byte> move : moves) {
                lastNode = new SgfNode2(current);
                if (move.second != null && (byte) move.second == 1) {
                    lastNode.addProperty("B", move.first);
                } else if (move.second != null && (byte) move.second == -1) {
                    lastNode.addProperty("W", move.first);
                }
                current.addChild(lastNode);
                current = lastNode;
            }
            sgf.complete();
            Pair<SgfGame, SgfNode2> pair = new Pair<>(sgf, lastNode != null ? lastNode : root);
            SgfGame sharedGame = VariationActivity.sharedGame;
            BaseActivity activity = this.fragment.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s-514844465(...)");
            SgfGame sgfGame = pair.first;
            SgfNode2 sgfNode = pair.second;
            String string = activity.getString(R.string.guess_game_variation);
            // The colour flag comes from currentNode, the last correct-answer node of the loaded
            // tree, and is false when that node is null.
            SgfNode2 sgfNode2 = this.fragment.currentNode;
            boolean z = sgfNode2 != null && sgfNode2.isBlack();
            VariationActivity.Companion.start(activity, sgfGame, sgfNode, string, null, z, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
