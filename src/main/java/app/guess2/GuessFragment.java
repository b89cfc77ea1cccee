/*
 * Screen module for guessing the next move of a pro position: it turns a ProPredictGame into an
 * SGF tree and loads it into the inherited controller state at the point where the player must
 * answer. buildTree places the position as setup stones, replays the recent moves as one line,
 * then hangs each graded answer as a sibling move under the last of them. requestNextLevel picks a
 * random puzzle from the spinner's tier, posts it to the server and loads the reply through
 * buildTree. The options and share handlers read currentGame and currentNode.
 */
package app.guess2;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.guess.ProPredictCallback;
import app.guess.GuessLevels;
import kotlin.Unit;
import app.listener.BoardListener;
import listener.GameListener;
import network.NetworkClients;
import kotlin.random.Random;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sgf.SgfGame;
import sgf.SgfNode2;
import kotlin.text.StringsKt;

import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.guess.ProPredictGame;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

public final class GuessFragment extends ActivityModule<GameController> implements BoardListener, GameListener {
    public ImageView prevBtn;
    public ImageView nextBtn;
    public TextView commentaryView;
    public Spinner nextLevelSpinner;
    /**
     * Last game loaded by showGame or by the next-level request; it stays null until one arrives,
     * and the share handler does nothing while it is null.
     */
    public ProPredictGame currentGame;
    /**
     * Set by buildTree to the last correct-move node it creates; a game with no correct moves
     * leaves the previous game's node in place. The share handler reads its colour.
     */
    public SgfNode2 currentNode;
    /** The game controller (the module's state), as the screen's actions name it. */
    public final GameController gameController;

    @Override
    public final void showGame(SgfGame sgfGame) {
    }

    @Override
    public final void onTurnChanged(byte b) {
    }

    @Override
    public final void showNode(SgfNode2 sgfNode) {
    }

    /**
     * Returns the tree with the node to open at. Points come as flat row-major indices with
     * boardSize columns: index i maps to x = i % size and y = size - i / size - 1, so index 0 gets
     * y = size - 1. On a 19 board, index 20 gives x = 1, y = 17.
     */
    public final Pair<SgfGame, SgfNode2> buildTree(ProPredictGame game) {
        SgfGame sgf = new SgfGame();
        sgf.setBoardSize(state.gameState.boardSize);
        sgf.setKomi(state.gameState.komi);
        SgfNode2 root = new SgfNode2();
        sgf.root = root;
        ArrayList<String> blackMoves = new ArrayList<>();
        ArrayList<String> whiteMoves = new ArrayList<>();
        int[] position = game.getPosition();
        int liberty = 0;
        // Values 1 and 2 are black and white stones; any other value adds nothing.
        for (int p : position) {
            int x = liberty % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (liberty / this.state.gameState.boardSize) - 1;
            // Points in getLastMoves are left out of the setup so they can be played as real moves
            // below; otherwise a stone would already stand where the move goes.
            if (!ArraysKt.contains(game.getLastMoves(), liberty)) {
                if (p == 1) {
                    blackMoves.add(SgfNode2.pointToString(new int[]{x, y}));
                } else if (p == 2) {
                    whiteMoves.add(SgfNode2.pointToString(new int[]{x, y}));
                }
            }
            liberty++;
        }
        // Each recent move takes its colour from the stone on that point in position, 1 becoming
        // byte 1 and 2 becoming -1; a point holding neither is dropped.
        ArrayList<Pair<String, Byte>> lastMoves = new ArrayList<>();
        for (int move : game.getLastMoves()) {
            int x = move % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (move / this.state.gameState.boardSize) - 1;
            int color = game.getPosition()[move];
            if (color == 1) {
                lastMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) 1));
            } else if (color == 2) {
                lastMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) -1));
            }
        }
        // Answer points hold no stone yet, so all answers are coloured by getPla, the side to
        // move; if pla is neither 1 nor 2, this list and the three below stay empty.
        ArrayList<Pair<String, Byte>> correctNetMoves = new ArrayList<>();
        for (int move : game.getCorrectNetMoves()) {
            int x = move % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (move / this.state.gameState.boardSize) - 1;
            if (game.getPla() == 1) {
                correctNetMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) 1));
            } else if (game.getPla() == 2) {
                correctNetMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) -1));
            }
        }
        ArrayList<Pair<String, Byte>> smallCreditMoves = new ArrayList<>();
        for (int move : game.getSmallCreditMoves()) {
            int x = move % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (move / this.state.gameState.boardSize) - 1;
            if (game.getPla() == 1) {
                smallCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) 1));
            } else if (game.getPla() == 2) {
                smallCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) -1));
            }
        }
        ArrayList<Pair<String, Byte>> mediumCreditMoves = new ArrayList<>();
        for (int move : game.getMediumCreditMoves()) {
            int x = move % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (move / this.state.gameState.boardSize) - 1;
            if (game.getPla() == 1) {
                mediumCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) 1));
            } else if (game.getPla() == 2) {
                mediumCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) -1));
            }
        }
        ArrayList<Pair<String, Byte>> bigCreditMoves = new ArrayList<>();
        for (int move : game.getBigCreditMoves()) {
            int x = move % this.state.gameState.boardSize;
            int y = this.state.gameState.boardSize - (move / this.state.gameState.boardSize) - 1;
            if (game.getPla() == 1) {
                bigCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) 1));
            } else if (game.getPla() == 2) {
                bigCreditMoves.add(new Pair<>(SgfNode2.pointToString(new int[]{x, y}), (byte) -1));
            }
        }
        if (!blackMoves.isEmpty()) {
            // Setup stones go on the game as one comma-joined AB or AW value; a side with no
            // stones adds no property.
            sgf.addValue("AB", TextUtils.join(",", blackMoves));
        }
        if (!whiteMoves.isEmpty()) {
            sgf.addValue("AW", TextUtils.join(",", whiteMoves));
        }
        // Recent moves form a single chain, each node a child of the one before; lastNode ends on
        // the final recent move, or stays null when there are none.
        SgfNode2 lastNode = null;
        SgfNode2 current = root;
        for (Pair<String, Byte> move : lastMoves) {
            lastNode = new SgfNode2(current);
            if (move.second != null && (byte) move.second == 1) {
                lastNode.addValue("B", move.first);
            } else if (move.second != null && (byte) move.second == -1) {
                lastNode.addValue("W", move.first);
            }
            current.appendChild(lastNode);
            current = lastNode;
        }
        // The node where the answer is due carries the side-to-move label as its comment; with no
        // recent moves that node is the root.
        current.setComment(this.activity.getString(game.getPla() == 1 ? R.string.turn_black : R.string.turn_white));
        // Every answer below is a sibling under that same node, appended in the order correct,
        // small, medium, then big credit, each commented with its grade.
        for (Pair<String, Byte> move : correctNetMoves) {
            SgfNode2 moveNode = new SgfNode2(current);
            if (move.second != null && (byte) move.second == 1) {
                moveNode.addValue("B", move.first);
            } else if (move.second != null && (byte) move.second == -1) {
                moveNode.addValue("W", move.first);
            }
            moveNode.setComment(this.activity.getString(R.string.guess_correct_move));
            // Overwritten for each correct move, so with several the last one wins.
            this.currentNode = moveNode;
            current.appendChild(moveNode);
        }
        for (Pair<String, Byte> move : smallCreditMoves) {
            SgfNode2 moveNode = new SgfNode2(current);
            if (move.second != null && (byte) move.second == 1) {
                moveNode.addValue("B", move.first);
            } else if (move.second != null && (byte) move.second == -1) {
                moveNode.addValue("W", move.first);
            }
            moveNode.setComment(this.activity.getString(R.string.guess_small_credit_move));
            current.appendChild(moveNode);
        }
        for (Pair<String, Byte> move : mediumCreditMoves) {
            SgfNode2 moveNode = new SgfNode2(current);
            if (move.second != null && (byte) move.second == 1) {
                moveNode.addValue("B", move.first);
            } else if (move.second != null && (byte) move.second == -1) {
                moveNode.addValue("W", move.first);
            }
            moveNode.setComment(this.activity.getString(R.string.guess_medium_credit_move));
            current.appendChild(moveNode);
        }
        for (Pair<String, Byte> move : bigCreditMoves) {
            SgfNode2 moveNode = new SgfNode2(current);
            if (move.second != null && (byte) move.second == 1) {
                moveNode.addValue("B", move.first);
            } else if (move.second != null && (byte) move.second == -1) {
                moveNode.addValue("W", move.first);
            }
            moveNode.setComment(this.activity.getString(R.string.guess_big_credit_move));
            current.appendChild(moveNode);
        }
        sgf.rebuildNumbering();
        // Opening at the last recent move makes the answers appear as its next moves; a game with
        // no recent moves opens at the root.
        return new Pair<>(sgf, lastNode == null ? root : lastNode);
    }

    public final void requestNextLevel() {
        // The loading dialog is raised through runOnUiThread, so the caller's thread does not
        // matter; one of the two callbacks below dismisses it.
        runOnUiThread(() -> activity.showProgressDialogWithResId(R.string.common_loading));
        String[] items = GuessLevels.BRONZE_LEVEL;
        // Spinner position picks the tier: 0 is bronze, 1 is silver and anything else is gold; the
        // same mapping is used twice below.
        int selectedLevel = nextLevelSpinner.getSelectedItemPosition();
        // Receives a parsed game: it stores it as currentGame, builds the tree, loads it at the
        // returned node, and only then dismisses the dialog.
        final class LoadGameCallback extends Lambda implements Function1 {
            LoadGameCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ProPredictGame game = (ProPredictGame) obj;
                Intrinsics.checkNotNullParameter(game, "it");
                currentGame = game;
                Pair<SgfGame, SgfNode2> tree = buildTree(game);
                state.loadSgfGameAtNode((SgfGame) tree.first, (SgfNode2) tree.second);
                activity.dismissProgressDialog();
                return Unit.INSTANCE;
            }
        }
        LoadGameCallback call = new LoadGameCallback();
        // The other callback only dismisses the dialog and leaves the current game as it was.
        final class RefreshCallback extends Lambda implements Function0 {
            RefreshCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                activity.dismissProgressDialog();
                return Unit.INSTANCE;
            }
        }
        RefreshCallback func2 = new RefreshCallback();
        String level;
        // A level key is drawn uniformly from the tier's array.
        if (selectedLevel == 0) {
            level = (String) ArraysKt.random(GuessLevels.BRONZE_LEVEL, Random.Default);
        } else if (selectedLevel == 1) {
            level = (String) ArraysKt.random(GuessLevels.SILVER_LEVEL, Random.Default);
        } else {
            level = (String) ArraysKt.random(GuessLevels.GOLD_LEVEL, Random.Default);
        }
        int id;
        // The id is drawn from 1 up to, but not including, the count the tier's map holds for that
        // key; with a count of 5, the id is 1 to 4.
        if (selectedLevel == 0) {
            Random.Default.getClass();
            Number number = (Number) GuessLevels.BRONZE_LEVEL_ID_COUNT.get(level);
            if (number == null) {
                number = 0;
            }
            id = Random.Default.nextInt(1, number.intValue());
        } else if (selectedLevel == 1) {
            Random.Default.getClass();
            Number number = (Number) GuessLevels.SILVER_LEVEL_ID_COUNT.get(level);
            if (number == null) {
                number = 0;
            }
            id = Random.Default.nextInt(1, number.intValue());
        } else {
            Random.Default.getClass();
            Number number = (Number) GuessLevels.GOLD_LEVEL_ID_COUNT.get(level);
            if (number == null) {
                number = 0;
            }
            id = Random.Default.nextInt(1, number.intValue());
        }

        // The chosen key and id are sent as form fields of a POST.
        FormBody formBody = new FormBody.Builder()
                .add("key", level)
                .add("id", String.valueOf(id))
                .build();
        Request request = new Request.Builder()
                .url("http://guess.example/weiqi_app/public/player/go")
                .post(formBody)
                .build();
        // enqueue returns at once and runs the call on OkHttp's dispatcher; the outcome reaches
        // the two callbacks above through ProPredictCallback.
        NetworkClients.client.newCall(request)
                .enqueue(new ProPredictCallback(func2, call));
    }

    @Override
    public final void showCommentary(String str) {
        Intrinsics.checkNotNullParameter(str, "commentary");
        TextView textView = commentaryView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentaryView");
            throw null;
        }
        // Newlines become <br> before HTML parsing, because Html.fromHtml treats a raw newline as
        // plain whitespace and the line breaks would be lost.
        textView.setText(new SpannableString(Html.fromHtml(StringsKt.replace(str, "\n", "<br>", false))));
    }

    @Override
    public final SgfNode2 nodeAt(int i) {
        return null;
    }

    @Override
    public final void onNoticeToggled(boolean z) {
    }

    /**
     * Loads a given game the way the next-level callback does, without the progress dialog;
     * buildTree also updates currentNode.
     */
    public final void showGame(ProPredictGame game) {
        this.currentGame = game;
        Pair<SgfGame, SgfNode2> tree = buildTree(game);
        state.loadSgfGameAtNode(tree.first, tree.second);
    }

    /**
     * The controller goes both to the base module and into gameController.
     */
    public GuessFragment(BaseActivity activity, GameController controller) {
        super(activity, controller);
        this.gameController = controller;
    }
}
