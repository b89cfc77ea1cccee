/*
 * Applies one change reported for a live game to the presenter's board controller. A movement of
 * kind 0 sets up stones, first replacing the game tree when it starts a new game; kind 1 rebuilds
 * the tree from a list of added stones and then plays or marks the latest move; kind 2 removes
 * captured stones. Any other kind is ignored. New trees carry the player names, board size, rules,
 * komi and result given to the constructor, and the apply overloads let other move types flow into
 * the same invoke.
 */
package app.ui2;

import android.graphics.Point;

import board.BoardController;

import app.imageutil.BoardCoords;

import go.engine.Candidate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import live.Movement;

import java.util.ArrayList;
import java.util.Iterator;

import sgf.SgfGame;
import sgf.SgfNode2;

public final class MovementApplier extends Lambda implements Function2 {
    public final LiveGamePresenter segment;
    public final String blackPlayer;
    public final String whitePlayer;
    public final int boardSize;
    public final String rules;
    public final float komi;
    /** The page's result (RE), which the tracked game keeps with its size, players, rule and komi. */
    public final String gameName;

    public MovementApplier(final LiveGamePresenter segment, final String blackPlayer, final String whitePlayer, final int boardSize, final String rules, final float komi, final String gameName) {
        super(2);
        this.segment = segment;
        this.blackPlayer = blackPlayer;
        this.whitePlayer = whitePlayer;
        this.boardSize = boardSize;
        this.rules = rules;
        this.komi = komi;
        this.gameName = gameName;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument is only checked for null; nothing in the switch reads it.
        final Movement movement = (Movement)o;
        final String s = (String)o2;
        Intrinsics.checkNotNullParameter(movement, "movement");
        Intrinsics.checkNotNullParameter(s, "<anonymous parameter 1>");
        switch (movement.kind) {
            case 0: {
                if (movement.newGame) {
                    final SgfNode2 node = new SgfNode2();
                    final SgfGame gameInfo = new SgfGame();
                    gameInfo.setBlackPlayer(this.blackPlayer);
                    gameInfo.setWhitePlayer(this.whitePlayer);
                    gameInfo.setBoardSize(this.boardSize);
                    gameInfo.setRules(this.rules);
                    gameInfo.setKomi(this.komi);
                    gameInfo.setResult(this.gameName);
                    // The root stays empty; finish is called after the root and all metadata are
                    // set and before the tree is handed to attachTree.
                    gameInfo.root = node;
                    gameInfo.finish();
                    this.segment.gameController.attachTree(gameInfo);
                }
                for (final Candidate next : movement.setupStones) {
                    this.segment.gameController.placeStone(next.point, next.isBlack());
                }
                break;
            }
            case 1: {
                final SgfNode2 node2 = new SgfNode2();
                final SgfGame gameInfo2 = new SgfGame();
                gameInfo2.setBlackPlayer(this.blackPlayer);
                gameInfo2.setWhitePlayer(this.whitePlayer);
                gameInfo2.setBoardSize(this.boardSize);
                gameInfo2.setRules(this.rules);
                gameInfo2.setKomi(this.komi);
                gameInfo2.setResult(this.gameName);
                gameInfo2.root = node2;
                // Kind 1 holds every added stone as setup properties on a single child of the
                // root: AB values for black stones and AW values for all others.
                final SgfNode2 currentMove = new SgfNode2(node2);
                final ArrayList<Candidate> addedStones = movement.addedStones;
                for (final Candidate candidate : addedStones) {
                    String sfPropIdent;
                    String sgfPoint;
                    if (candidate.isBlack()) {
                        final Point point = candidate.point;
                        sfPropIdent = "AB";
                        sgfPoint = SgfNode2.pointToString(new int[] { point.x, point.y });
                    }
                    else {
                        final Point point2 = candidate.point;
                        sfPropIdent = "AW";
                        sgfPoint = SgfNode2.pointToString(new int[] { point2.x, point2.y });
                    }
                    currentMove.addValue(sfPropIdent, sgfPoint);
                }
                node2.appendChild(currentMove);
                gameInfo2.finish();
                this.segment.gameController.attachTree(gameInfo2);
                // The controller steps back one move after attaching the two-node tree; the stone
                // placed next, if any, is played from that position.
                this.segment.gameController.goToPreviousMove();
                final Candidate lastStone = movement.lastStone;
                // With a known last stone it is played in its own colour and the case ends here.
                if (lastStone != null) {
                    this.segment.gameController.placeStone(lastStone.point, lastStone.isBlack());
                    break;
                }
                // Otherwise the added stones with color -1 are gathered; if there is at least one,
                // nothing more is placed.
                final ArrayList<Candidate> list = new ArrayList<Candidate>();
                final Iterator<Candidate> iterator2 = addedStones.iterator();
                while (iterator2.hasNext()) {
                    final Candidate next2 = iterator2.next();
                    if (-1 == next2.color) {
                        list.add(next2);
                    }
                }
                if (list.size() != 0) {
                    break;
                }
                final BoardController gameController = this.segment.gameController;
                // Only when no added stone has color -1 does a black stone go to
                // BoardCoords.unsetSize(); for example three added stones all of another color
                // lead here, while one of color -1 does not.
                gameController.placeStone(BoardCoords.unsetSize(), true);
                break;
            }
            case 2: {
                final BoardController gameController2 = this.segment.gameController;
                final ArrayList<Candidate> removedStones = movement.removedStones;
                // collectionSizeOrDefault returns the list's size here, since removedStones is a
                // collection, so the point list is sized exactly.
                final ArrayList<Point> collection = new ArrayList<Point>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(removedStones, 10));
                for (final Candidate candidate2 : removedStones) {
                    collection.add(candidate2.point);
                }
                gameController2.applyCaptures(collection);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** MoveRecorder's and LiveGamePresenter's call for invoke: applies the movement to the presenter's board. */
    public final void apply(final app.game.Movement movement, final String tag) {
        invoke(new Movement(movement), tag);
    }

    /**
     * Converts the move result with toMovement and sends it through the app.game.Movement
     * overload, which wraps it in a live Movement for invoke.
     */
    public final void apply(final app.move.MoveResult result, final String tag) {
        apply(result.toMovement(), tag);
    }
}
