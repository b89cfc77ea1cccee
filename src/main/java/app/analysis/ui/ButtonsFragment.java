/*
 * Holds the previous and next navigation buttons. The press-and-hold listeners swap their icons
 * and throw if a field is still unset.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;

public final class ButtonsFragment extends ActivityModule<GameController> {
    public ImageView prevBtn;
    public ImageView nextBtn;

    public ButtonsFragment(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }
}
