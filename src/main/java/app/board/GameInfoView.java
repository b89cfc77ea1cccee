/*
 * Shows the game's side panel (player names, captures, clocks, a move-number tip and a winrate
 * bar), all read from the GameController held in state. The game drives it through three listener
 * interfaces. Node and clock updates are handed to runOnUi, while names, captures and the tip
 * write their views directly on the calling thread. Every view field must be assigned before the
 * first callback, because each read of a null view throws Kotlin's uninitialized-property
 * exception.
 */
package app.board;

import android.text.TextUtils;
import android.widget.TextView;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.WinrateBar;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.util3.Prefs;

import listener.BoardListener;
import listener.SgfNodeListener;
import listener.TimeDisplay;

import kotlin.jvm.internal.Intrinsics;

import sgf.SgfGame;
import sgf.SgfNode2;

import common.DispatchRunnable;

public final class GameInfoView extends ActivityModule<GameController> implements TimeDisplay, SgfNodeListener, BoardListener {
    /**
     * These views are public so the owning screen can bind them; in this class only moveNumberView
     * is assigned, through setTitleView.
     */
    public TextView blackCaptureView;
    public TextView blackNameView;
    public TextView blackRankView;
    public TextView moveNumberView;
    public TextView whiteCaptureView;
    public TextView whiteNameView;
    public TextView whiteRankView;
    public WinrateBar winrateBar;
    public TextView winrateBarTip;

    public GameInfoView(BaseActivity baseActivity, FragmentArgs fragmentArgs) {
        super(baseActivity, fragmentArgs);
    }

    @Override
    public final void onTurnChanged(byte b) {
        // Only the tip depends on the side to move, so a turn change refreshes nothing else; the
        // byte argument is not read.
        updateWinrateTip();
    }

    @Override
    public final void showCommentary(String str) {
    }

    @Override
    public final void showGame(SgfGame sgfGame) {
    }

    @Override
    public final void showNode(SgfNode2 sgfNode2) {
        // Views are not touched here: the node travels in a DispatchRunnable (selector 1, carrying
        // this view) to wherever runOnUi runs it.
        runOnUi(new DispatchRunnable(this, 1, sgfNode2));
    }

    @Override
    public final void updateNames() {
        // A null or empty name (TextUtils.isEmpty covers both) is replaced by a localized default
        // label, so each side always shows some text.
        FragmentArgs fragmentArgs = this.state;
        String blackName2 = ((GameController) fragmentArgs).getBlackName2();
        String whiteName2 = ((GameController) fragmentArgs).getWhiteName2();
        TextView textView = this.blackNameView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blackNameView");
            throw null;
        }
        boolean isEmpty = TextUtils.isEmpty(blackName2);
        BaseActivity baseActivity = this.activity;
        if (isEmpty) {
            blackName2 = baseActivity.getString(2131886193);
        }
        textView.setText(blackName2);
        TextView textView2 = this.whiteNameView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whiteNameView");
            throw null;
        }
        if (TextUtils.isEmpty(whiteName2)) {
            whiteName2 = baseActivity.getString(2131887157);
        }
        textView2.setText(whiteName2);
    }

    @Override
    public final void onResumeModule() {
        // The preference is reread on every resume, so a threshold changed while the screen was
        // away takes effect; 15 is used when nothing is stored.
        WinrateBar winrateBar = this.winrateBar;
        if (winrateBar != null) {
            winrateBar.setChangeThreshold(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("winrateBar");
            throw null;
        }
    }

    public final void updateWinrateTip() {
        FragmentArgs fragmentArgs = this.state;
        // The current node's moveNumber plus one names the move about to be played: at a node with
        // moveNumber 41, the tip reads 42.
        int moveNumber = ((GameController) fragmentArgs).gameData.tree.currentNode.moveNumber + 1;
        byte color = ((GameController) fragmentArgs).getGame().getCurrentColor();
        BaseActivity baseActivity = this.activity;
        // A current colour of -1 picks one side's label and any other value picks the other; that
        // label and the move number fill the format string's two arguments.
        String string = baseActivity.getString(color == ((byte) -1) ? 2131887168 : 2131886204);
        TextView textView = this.winrateBarTip;
        if (textView != null) {
            textView.setText(baseActivity.getString(2131887173, Integer.valueOf(moveNumber), string));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("winrateBarTip");
            throw null;
        }
    }

    @Override
    public final void onNodeChanged(SgfNode2 sgfNode2) {
        updateWinrateTip();
        // the node's winrate comes after its move: the bar follows it as showNode does
        showNode(sgfNode2);
    }

    @Override
    public final void updateCaptures() {
        TextView textView = this.blackCaptureView;
        if (textView != null) {
            FragmentArgs fragmentArgs = this.state;
            // The two views read different sources: the black view shows the board state's
            // whiteCaptures, and the white view shows getBlackCaptures().
            textView.setText(String.valueOf(((GameController) fragmentArgs).getBoardState().whiteCaptures));
            TextView textView2 = this.whiteCaptureView;
            if (textView2 != null) {
                textView2.setText(String.valueOf(((GameController) fragmentArgs).getBlackCaptures()));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("whiteCaptureView");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("blackCaptureView");
        throw null;
    }

    @Override
    public final void onTimeDisplay(byte b, int i) {
        // Clock ticks are also sent through runOnUi; the runnable gets the side byte, the time
        // value and this view.
        runOnUi(new TimeDisplayRunnable(b, i, this));
    }

    @Override
    public final void onNoticeToggled(boolean z) {
    }

    @Override
    public final SgfNode2 nodeAt(int i) {
        return null;
    }

    // The players' clocks (TimeDisplayRunnable writes the remaining time into them).
    public TextView blackTimeView;
    public TextView whiteTimeView;

    /** The move-number title of the bar, under the name the duel screen binds it by. */
    public final TextView getTitleView() {
        // This throws the uninitialized-property exception until setTitleView has supplied a view.
        TextView textView = this.moveNumberView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moveNumberView");
        throw null;
    }

    public final void setTitleView(TextView textView) {
        this.moveNumberView = textView;
    }
}
