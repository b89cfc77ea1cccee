/*
 * Activity module that keeps the board image view; ImageClickHandler reads its activity and
 * GameController state when the view is clicked.
 */
package app.board;

import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;

public final class ImageHolder extends ActivityModule<GameController> {
    public ImageView imageView;

    public ImageHolder(BaseActivity activity, FragmentArgs state) {
        super(activity, state);
    }
}
