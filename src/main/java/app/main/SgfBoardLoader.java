/*
 * Replays an SGF game onto a Board and renders it as a bitmap, and also wires up the actions
 * handed to CodeEditor.submitRegistration. buildBoardBitmap places the initial stones, then walks
 * the node chain from the root through next, playing moves and applying setup stones. applyStones
 * is the shared helper that turns comma-separated coordinate lists into stones, with color 1 for
 * black and -1 for white. buildBoardBitmap may add handicap stones to the SgfGame it is given, so
 * the caller's game changes.
 */
package app.main;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import app.kata.KataAnalysisOptions;
import app.base.BaseActivity;
import app.util5.ListSplitHelper;
import sgf.SgfGame;
import sgf.SgfNode2;
import app.util.GoUtils;
import coroutines.CodeEditor;

import go.engine.Board;
import go.engine.BoardPoint;
import go.engine.Candidate;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SgfBoardLoader {
    /**
     * positiveAction is passed twice, once wrapped in ActionWrapper and once inside launchJob. The
     * same launchJob instance is handed both to InvokeAction and to RegistrationUserAction.
     */
    public static void launchEditor(BaseActivity activity, String code, String actionLabel, Function0 positiveAction, Function0 negativeAction) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(code, "code");
        ActionWrapper actionWrapper = new ActionWrapper(positiveAction);
        LaunchJobAction launchJob = new LaunchJobAction(activity, code, null, actionLabel, positiveAction, negativeAction);
        RegistrationUserAction hawkSegment = new RegistrationUserAction(null, actionLabel, actionWrapper, launchJob);
        CodeEditor.submitRegistration(code, new InvokeAction(launchJob), hawkSegment);
    }

    /**
     * The game's size, komi and handicap go to the Board constructor, and the bitmap comes from
     * BoardImageRenderer.renderBoard.
     */
    public static Bitmap buildBoardBitmap(SgfGame sgfGame) {
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        // When the game's AB property is empty, the handicap points from GoUtils for this board
        // size are written into the game as AB values. The stones are then placed from that same
        // property below.
        if (TextUtils.isEmpty(sgfGame.getProperty("AB"))) {
            Iterator iterator = GoUtils.getHandicapPoints(sgfGame.getBoardSize(), sgfGame.getHandicap()).iterator();
            while (iterator.hasNext()) {
                int[] coords = new int[2];
                Point point = (BoardPoint) iterator.next();
                coords[0] = point.x;
                coords[1] = point.y;
                sgfGame.addValue("AB", SgfNode2.pointToString(coords));
            }
        }
        Board board = new Board(sgfGame.getBoardSize(), sgfGame.getKomi(), sgfGame.getHandicap());
        String blackStones = sgfGame.getProperty("AB");
        Intrinsics.checkNotNullExpressionValue(blackStones, "getProperty(...)");
        String whiteStones = sgfGame.getProperty("AW");
        Intrinsics.checkNotNullExpressionValue(whiteStones, "getProperty(...)");
        applyStones(blackStones, whiteStones, board);
        // The walk follows next links only and dereferences rootNode first, so rootNode must not
        // be null. Moves go through playMove with a fresh empty set each time, while setup nodes
        // use addStone via applyStones.
        SgfNode2 node = sgfGame.rootNode;
        do {
            if (node.isMove()) {
                int[] coords = node.getCoordinates();
                // Any move node that is not black is played as white (-1).
                if (node.isBlack()) {
                    Candidate candidate = new Candidate();
                    candidate.color = 1;
                    candidate.point = new BoardPoint(coords[0], coords[1]);
                    board.playMove(candidate, new HashSet<BoardPoint>());
                } else {
                    Candidate candidate = new Candidate();
                    candidate.color = -1;
                    candidate.point = new BoardPoint(coords[0], coords[1]);
                    board.playMove(candidate, new HashSet<BoardPoint>());
                }
            } else if (node.hasSetup()) {
                String setupBlack = node.getProperty("AB");
                Intrinsics.checkNotNullExpressionValue(setupBlack, "getProperty(...)");
                String setupWhite = node.getProperty("AW");
                Intrinsics.checkNotNullExpressionValue(setupWhite, "getProperty(...)");
                applyStones(setupBlack, setupWhite, board);
            }
            node = node.next;
        } while (node != null);
        return BoardImageRenderer.renderBoard(board);
    }

    /**
     * Black is processed first, then white, in the same way. Each list is split on commas,
     * trailing empty parts are dropped, and each remaining part is parsed by
     * SgfNode2.parseCoordinate and placed with addStone. Example: "aa,bb," gives aa, bb and an
     * empty tail that is dropped, so two black stones are added. A null or empty list adds nothing
     * for that color.
     */
    public static void applyStones(String blackStones, String whiteStones, Board board) {
        boolean empty = TextUtils.isEmpty(blackStones);
        List fallback = EmptyList.INSTANCE;
        if (!empty) {
            // Split on commas and drop trailing empty parts
            Pattern pattern = Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(blackStones);
            List list;
            // With no comma, the whole string is the single part.
            if (!matcher.find()) {
                list = CollectionsKt.listOf(blackStones.toString());
            } else {
                ArrayList list1 = new ArrayList<>(10);
                int index = 0;
                do {
                    index = KataAnalysisOptions.addPart(matcher, blackStones, index, list1);
                } while (matcher.find());
                ListSplitHelper.addRemainder(blackStones, index, list1);
                list = list1;
            }
            // list1 starts as the empty fallback, so a list made only of empty parts, such as ",",
            // places no stones; fallback itself stays empty for the white pass.
            List list1 = fallback;
            if (!list.isEmpty()) {
                // Scanning backwards finds the last non-empty part, and take keeps everything up
                // to it, including empty parts in the middle.
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        list1 = CollectionsKt.take((Iterable) list, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] parts2 = (String[]) ((Collection) list1).toArray(new String[0]);
            for (String part : parts2) {
                int[] coords = SgfNode2.parseCoordinate(part);
                BoardPoint point = new BoardPoint(coords[0], coords[1]);
                Candidate candidate = new Candidate();
                candidate.color = 1;
                candidate.point = point;
                board.addStone(candidate);
            }
        }
        if (!TextUtils.isEmpty(whiteStones)) {
            Pattern pattern = Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            Matcher matcher = pattern.matcher(whiteStones);
            List list;
            if (!matcher.find()) {
                list = CollectionsKt.listOf(whiteStones.toString());
            } else {
                ArrayList list1 = new ArrayList<>(10);
                int index = 0;
                do {
                    index = KataAnalysisOptions.addPart(matcher, whiteStones, index, list1);
                } while (matcher.find());
                ListSplitHelper.addRemainder(whiteStones, index, list1);
                list = list1;
            }
            if (!list.isEmpty()) {
                ListIterator iterator = list.listIterator(list.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        // Same trailing trim as for black, stored in fallback because black used
                        // its own list1.
                        fallback = CollectionsKt.take((Iterable) list, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] parts2 = (String[]) ((Collection) fallback).toArray(new String[0]);
            for (String part : parts2) {
                int[] coords = SgfNode2.parseCoordinate(part);
                BoardPoint point = new BoardPoint(coords[0], coords[1]);
                Candidate candidate = new Candidate();
                candidate.color = -1;
                candidate.point = point;
                board.addStone(candidate);
            }
        }
    }
}
