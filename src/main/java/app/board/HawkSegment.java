package app.board;

import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;

/**
 * The duel screen's menu bar (CynoNexMenuBarSegment): settings (SettingsClickListener), saving the
 * duel as a hawk-eye review task (HawkEyeOptionDialog behind hawkBtn) and the share menu
 * (MenuClickListener, TreeMenuCallback kind 0).
 */
public final class HawkSegment extends ActivityModule<GameController> {
    public ImageView hawkBtn;

    public HawkSegment(BaseActivity activity, FragmentArgs state) {
        super(activity, state);
    }
}
