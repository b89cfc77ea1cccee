/*
 * Opens the variation screen from the current board position. When gameState.commentView is not
 * null, it scans every point, collects black and white stones, builds a new one-node game whose
 * root holds them as setup properties along with the current game's metadata, and launches
 * VariationActivity with that game, whose side is to move and the capture counts. When commentView
 * is null the click does nothing.
 */
package app.ui2;

import android.text.TextUtils;
import android.widget.ImageView;

import app.base.BaseActivity;
import app.base.ActivityModule;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.variation.VariationActivity;

import go.engine.Board;
import go.Coordinate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sgf.SgfGame;
import sgf.SgfNode2;

public final class OpenVariationAction extends Lambda implements Function1 {
    public final GamePanel gamePanel;

    public OpenVariationAction(GamePanel gamePanel) {
        super(1);
        this.gamePanel = gamePanel;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(((ImageView)view), "it");
        ActivityModule<GameController> segment = this.gamePanel;
        GameController gameController = (GameController)segment.state;
        SgfNode2 currentNode = gameController.gameState.commentView;
        if(currentNode != null) {
            Board board = gameController.getBoard();
            ArrayList<String> blackStones = new ArrayList<>();
            ArrayList<String> whiteStones = new ArrayList<>();
            GameSession gameSession = gameController.gameState;
            int size = gameSession.boardSize;
            // Both loops run to boardSize, so a 19 board makes 361 getStone calls; stone 1 goes to
            // the black list, -1 to the white list and any other value is skipped.
            for(int x = 0; x < size; x++) {
                int rowSize = gameSession.boardSize;
                for(int y = 0; y < rowSize; y++) {
                    byte stone = board.getStone(new Coordinate(x, y));
                    if(stone == 1) {
                        blackStones.add(SgfNode2.pointToString(new int[]{x, y}));
                    }
                    else if(stone == -1) {
                        whiteStones.add(SgfNode2.pointToString(new int[]{x, y}));
                    }
                }
            }
            SgfGame game = new SgfGame();
            game.setBoardSize(gameSession.boardSize);
            game.setEventName(gameController.getEventName());
            game.setBlackPlayer(gameController.getBlackName());
            game.setWhitePlayer(gameController.getWhiteName());
            game.setDate(gameController.getDate());
            game.setKomi(gameSession.komi);
            game.setRules(gameController.getRules());
            // game.root and root are the same new node, which is also handed to the launcher as
            // the starting node.
            SgfNode2 root = game.root = new SgfNode2();
            // Each of AB and AW is set only when its list is non-empty, holding all its points
            // joined by commas; with no stones on the board the root gets neither property.
            if(!blackStones.isEmpty() || !whiteStones.isEmpty()) {
                if(!blackStones.isEmpty()) {
                    game.putProperty("AB", TextUtils.join(",", blackStones));
                }
                if(!whiteStones.isEmpty()) {
                    game.putProperty("AW", TextUtils.join(",", whiteStones));
                }
            }
            game.finish();
            SgfGame sharedGame = VariationActivity.sharedGame;
            BaseActivity activity = segment.activity;
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            // The boolean is true when nextPlayerColor returns 1; white captures are passed before
            // black captures.
            VariationActivity.VariationLauncher.start(activity, game, root, activity.getString(0x7F120351), "", board.nextPlayerColor() == 1, gameController.getWhiteCaptures(), gameController.getBlackCaptures());
        }
        return Unit.INSTANCE;
    }
}
