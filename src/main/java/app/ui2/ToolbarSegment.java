/*
 * Routes a pick from the share list to one GameController share action. onSelect reads the owner's
 * activity and controller on each call and maps positions 0 to 8 to nine actions, so the order of
 * entries in the list must match these cases.
 */
package app.ui2;

import com.lxj.xpopup.interfaces.OnSelectListener;

import app.base.BaseActivity;
import cn.garlavik.aq.core.GameController;

/** The menu bar's share list: each entry shares the game or the board its own way, as app.board.TreeMenuCallback's share list (kind 0) does for the same texts. */
public final class ToolbarSegment implements OnSelectListener {
    /**
     * Read at every selection, so whichever activity and state the owner holds at that moment are
     * used.
     */
    public final SgfFileLoader owner;

    public ToolbarSegment(SgfFileLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelect(int position, String text) {
        BaseActivity activity = owner.activity;
        GameController controller = owner.state;
        // Each case returns right after its one call, so exactly one action runs per selection.
        switch (position) {
            case 0:
                controller.shareImage(activity);
                return;
            case 1:
                controller.shareBoardImage(activity);
                return;
            case 2:
                controller.shareSgf(activity);
                return;
            case 3:
                controller.sharePath(activity);
                return;
            case 4:
                controller.shareBoardPoster(activity);
                return;
            case 5:
                controller.shareSgfToCurrent(activity);
                return;
            case 6:
                controller.printKifu(activity);
                return;
            case 7:
                controller.shareKifuLink(activity);
                return;
            case 8:
                controller.copySgfToClipboard(activity);
                return;
            // Any position outside 0 to 8 does nothing.
            default:
        }
    }
}
