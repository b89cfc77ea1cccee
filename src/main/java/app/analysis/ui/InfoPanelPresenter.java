/*
 * Drives the info bar: player names with a fallback label, capture counts, and a tip beside the
 * winrate bar giving the move number and side. The tip is refreshed whenever the node or the move
 * colour changes. Node-loaded events are handed to a NodeLoadedRunnable on the UI thread. On
 * resume, the winrate bar takes the KEY_WINRATE_CHANGE_THRESHOLD setting that BoardPresenter also
 * uses for its forecast flags.
 */
package app.analysis.ui;

import android.text.TextUtils;
import android.widget.TextView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.view.WinrateBar;
import module.BoardListener;
import module.SgfNodeListener;
import module.TimeDisplay;
import app.util3.Prefs;
import report.NodeLoadedRunnable;
import sgf.SgfGame;
import sgf.SgfNode2;

public final class InfoPanelPresenter extends ActivityModule<GameController> implements TimeDisplay, SgfNodeListener, BoardListener {

    public TextView blackCaptureView;
    public TextView blackNameView;
    public TextView moveNumberView;
    public TextView whiteCaptureView;
    public TextView whiteNameView;
    public WinrateBar winrateBar;
    public TextView winrateBarTip;

    @Override
    public final SgfNode2 getNodeAt(int index) {
        return null;
    }

    @Override
    public final void onNodeChanged(SgfNode2 sgfNode) {
        updateWinrateTip();
    }

    @Override
    public final void onNodeUpdated(SgfGame game) {

    }

    @Override
    public final void onMoveSelected(byte color, int move) {

    }

    @Override
    public final void onCommentUpdated(String text) {

    }

    @Override
    public final void onSgfNodeLoaded(SgfNode2 sgfNode) {
        // Hands the node to a NodeLoadedRunnable run through runOnUiThread instead of updating the
        // text views here.
        runOnUiThread(new NodeLoadedRunnable(this, 1, sgfNode));
    }

    @Override
    public final void onFlagChanged(boolean hasFlag) {

    }

    @Override
    public final void onMoveChanged(byte color) {
        updateWinrateTip();
    }

    @Override
    public final void updatePlayerNames() {
        String blackName = state.getBlackName2();
        String whiteName = state.getWhiteName2();
        // TextUtils.isEmpty is true for both null and empty names, so either case shows the
        // fallback string resource.
        blackNameView.setText(TextUtils.isEmpty(blackName) ? activity.getString(2131886193) : blackName);
        whiteNameView.setText(TextUtils.isEmpty(whiteName) ? activity.getString(2131887157) : whiteName);
    }

    @Override
    public final void updateCaptures() {
        blackCaptureView.setText(String.valueOf(state.getBoardState().whiteCaptures));
        whiteCaptureView.setText(String.valueOf(state.getBlackCaptures()));
    }

    @Override
    public final void onResumeModule() {
        winrateBar.setChangeThreshold(Prefs.getInt("KEY_WINRATE_CHANGE_THRESHOLD", 15));
    }

    public final void updateWinrateTip() {
        // The cursor node's number is shifted by one for display, so node number 0 shows as move
        // 1.
        int moveNumber = state.gameTree.cursor.node.number + 1;
        // The side label is chosen by currentColor(): -1 selects one string resource, and any
        // other value selects the other.
        String color = activity.getString((state.getGame().currentColor() == -1) ? 2131887168 : 2131886204);
        winrateBarTip.setText(activity.getString(2131887173, moveNumber, color));
    }

    public InfoPanelPresenter(BaseActivity activity, FragmentArgs data) {
        super(activity, data);
    }

    /** The report's title in the info bar. */
    public TextView titleView;
}
