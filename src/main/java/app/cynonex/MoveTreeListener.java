/*
 * Receives board events for CynoNexActivity and passes them to its move-tree segment, which loads
 * the whole game, adds each shown node and answers index lookups. When a node is shown, it also
 * rewrites the controller's play-mode config in place. It uses the black or the white side's think
 * time, play interval, playout limits, bad-move fix flag and style from CynoNexConfig. The
 * activity's lateinit fields segmentOfMoveTree, gameFacade and cynoNexConfig must be set before
 * these callbacks run, or Kotlin's uninitialized-property exception is thrown.
 */
package app.cynonex;

import app.board.MoveTreeSegment;
import app.listener.BoardListener;
import sgf.SgfGame;
import sgf.SgfNode2;

import cn.garlavik.aq.core.GameConfig;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.cynonex.CynoNexActivity;
import cn.garlavik.aq.module.cynonex.CynoNexConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MoveTreeListener implements BoardListener {
    /**
     * The activity is read again on each call, so every callback sees the current values of its
     * segment, controller and config.
     */
    public final CynoNexActivity activity;

    public MoveTreeListener(CynoNexActivity cynoNexActivity) {
        this.activity = cynoNexActivity;
    }

    /**
     * Turn changes, commentary text and notice toggles need no handling here and are ignored.
     */
    @Override // app.events.BoardListener
    public final void onTurnChanged(byte b9) {
    }

    @Override // app.events.BoardListener
    public final void showCommentary(String str) {
    }

    @Override // app.events.BoardListener
    public final void onNoticeToggled(boolean z9) {
    }

    @Override // app.events.BoardListener
    public final void showGame(SgfGame sgfGame) {
        // Kotlin's null check throws if the game is null, before the move tree is touched.
        Intrinsics.checkNotNullParameter(sgfGame, "sgfGame");
        CynoNexActivity cynoNexActivity = this.activity;
        MoveTreeSegment moveTreeSegment = cynoNexActivity.segmentOfMoveTree;
        if (moveTreeSegment != null) {
            // Replaces what the move tree holds with the whole game; unlike showNode, no play
            // settings change here.
            moveTreeSegment.loadGame(sgfGame);
        } else {
            // Reached only while segmentOfMoveTree is still unset; the helper always throws, and
            // the following throw null just ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("segmentOfMoveTree");
            throw null;
        }
    }

    @Override // app.events.BoardListener
    public final void showNode(SgfNode2 sgfNode) {
        Intrinsics.checkNotNullParameter(sgfNode, "sgfNode");
        CynoNexActivity cynoNexActivity = this.activity;
        MoveTreeSegment moveTreeSegment = cynoNexActivity.segmentOfMoveTree;
        if (moveTreeSegment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("segmentOfMoveTree");
            throw null;
        }
        // The node is added to the move tree before the engine settings are switched, so the tree
        // is updated even if a later lateinit check throws.
        moveTreeSegment.addNode(sgfNode);
        // Worked cases for the branch below: a Black move node takes the white settings, and so
        // does a root node with handicap 2; a root with handicap 0, or a White move node, takes
        // the black settings.
        GameConfig.PlayModeConfig playModeConfig;
        int style;
        // the side to move next thinks with its settings: White after Black's move (or handicap stones)
        if (sgfNode.isBlack() || sgfNode.isRoot() && cynoNexActivity.gameFacade.getHandicap() > 0) {
            GameController gameController = cynoNexActivity.gameFacade;
            if (gameController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            // Each field below is written through a fresh getGameConfig() lookup on the
            // controller, and each lookup checks the lateinit fields again; the existing
            // mPlayModeConfig object is changed in place rather than replaced.
            GameConfig.PlayModeConfig playModeConfig1 = gameController.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig1.mMaxThinkTime = cynoNexConfig.getWhiteMaxThinkTime();
            GameController gameController2 = cynoNexActivity.gameFacade;
            if (gameController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig2 = gameController2.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig2 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig2.mMinPlayInterval = cynoNexConfig2.getWhiteMinPlayInterval();
            GameController gameController3 = cynoNexActivity.gameFacade;
            if (gameController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig3 = gameController3.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig3 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig3.mMaxFirstPlayout = cynoNexConfig3.getWhiteMaxFirstPo();
            GameController gameController4 = cynoNexActivity.gameFacade;
            if (gameController4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig4 = gameController4.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig4 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig4.mMaxTotalPlayout = cynoNexConfig4.getWhiteMaxTotalPo();
            GameController gameController5 = cynoNexActivity.gameFacade;
            if (gameController5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig5 = gameController5.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig5 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            // The bad-move fix flag comes from the patch setting of the chosen side.
            playModeConfig5.mBadMoveFixEnable = cynoNexConfig5.getWhitePatch();
            GameController gameController6 = cynoNexActivity.gameFacade;
            if (gameController6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            // Style is only read into locals here; the single assignment after the branch writes
            // it for whichever side was chosen.
            playModeConfig = gameController6.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig6 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            style = cynoNexConfig6.getWhiteStyle();
        } else {
            // Black's settings are used when the new node is a White move, or a root with no
            // handicap.
            GameController gameController = cynoNexActivity.gameFacade;
            if (gameController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig1 = gameController.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            // These are the same six fields as in the white branch, in the same order, taken from
            // the black getters, so adding a setting means editing both branches.
            playModeConfig1.mMaxThinkTime = cynoNexConfig.getBlackMaxThinkTime();
            GameController gameController2 = cynoNexActivity.gameFacade;
            if (gameController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig2 = gameController2.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig2 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig2.mMinPlayInterval = cynoNexConfig2.getBlackMinPlayInterval();
            GameController gameController3 = cynoNexActivity.gameFacade;
            if (gameController3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig3 = gameController3.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig3 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig3.mMaxFirstPlayout = cynoNexConfig3.getBlackMaxFirstPo();
            GameController gameController4 = cynoNexActivity.gameFacade;
            if (gameController4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig4 = gameController4.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig4 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig4.mMaxTotalPlayout = cynoNexConfig4.getBlackMaxTotalPo();
            GameController gameController5 = cynoNexActivity.gameFacade;
            if (gameController5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            GameConfig.PlayModeConfig playModeConfig5 = gameController5.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig5 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            playModeConfig5.mBadMoveFixEnable = cynoNexConfig5.getBlackPatch();
            GameController gameController6 = cynoNexActivity.gameFacade;
            if (gameController6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                throw null;
            }
            playModeConfig = gameController6.getGameConfig().mPlayModeConfig;
            CynoNexConfig cynoNexConfig6 = cynoNexActivity.cynoNexConfig;
            if (cynoNexConfig6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cynoNexConfig");
                throw null;
            }
            style = cynoNexConfig6.getBlackStyle();
        }
        // The style chosen in either branch is stored last, after the other five fields.
        playModeConfig.mStyle = style;
    }

    @Override // app.events.BoardListener
    public final SgfNode2 nodeAt(int i9) {
        // Looks up a move-tree node by index through the segment; what an out-of-range index
        // yields is up to MoveTreeSegment.getNodeAt.
        MoveTreeSegment moveTreeSegment = this.activity.segmentOfMoveTree;
        if (moveTreeSegment != null) {
            return moveTreeSegment.getNodeAt(i9);
        }
        Intrinsics.throwUninitializedPropertyAccessException("segmentOfMoveTree");
        throw null;
    }
}
