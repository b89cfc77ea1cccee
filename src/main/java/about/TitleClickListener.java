package about;

import cn.garlavik.aq.module.about.AboutActivity;

/** The About screen's title: closes the screen, as the back button does. */
public final class TitleClickListener extends BackClickListener {
    public TitleClickListener(AboutActivity activity) {
        super(activity);
    }
}
