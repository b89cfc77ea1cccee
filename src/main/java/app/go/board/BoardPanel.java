/*
 * A module over the GameController that keeps the previous and next button views, which the screen
 * hands in after construction through the two setters.
 */
package app.go.board;

import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import app.base.FragmentArgs;
import cn.garlavik.aq.core.GameController;

/**
 * 变化图的按钮面板（VariationActivity 里称 ControlPresenter）：前进、后退按钮的图标在连续走子时切换，
 * 各按钮的动作经 state 交给控制器。
 */
public final class BoardPanel extends ActivityModule<GameController> {
    public ImageView prevBtn;
    /**
     * Null until setNextButton runs; NextAutoPlayAction throws an uninitialized-property error if
     * it is still null when a hold starts.
     */
    public ImageView nextBtn;

    public BoardPanel(BaseActivity activity, FragmentArgs args) {
        super(activity, args);
    }

    public final void setPrevButton(ImageView imageView) {
        this.prevBtn = imageView;
    }

    public final void setNextButton(ImageView imageView) {
        this.nextBtn = imageView;
    }
}
