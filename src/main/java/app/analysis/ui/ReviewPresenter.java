/*
 * Binds the five toolbar buttons of the review screen to their click handlers, and holds the
 * activity, GameController state and ReviewPanel that those handlers read.
 */
package app.analysis.ui;

import android.widget.ImageView;

import app.base.ActivityModule;
import app.base.BaseActivity;
import cn.garlavik.aq.R;
import cn.garlavik.aq.core.GameController;
import extensions.ViewBinderKt;

public final class ReviewPresenter extends ActivityModule<GameController> {

    /**
     * Read by ShareGameAction for the move tree's highlighted index.
     */
    public final ReviewPanel panel;

    public ReviewPresenter(BaseActivity activity,
                           GameController state,
                           ReviewPanel panel) {
        super(activity, state);
        this.panel = panel;

        // Each button is looked up once, at construction, so the layout must already be set on the
        // activity or findViewById returns null.
        ImageView settingsButton = (ImageView) activity.findViewById(R.id.imageButtonSettings);
        // The 0L and 7 arguments are the same for every button, and each handler receives this
        // presenter to reach the activity and state.
        ViewBinderKt.bindClick(settingsButton, 0L, new SettingsClickListener(this), 7);

        ImageView showDialogButton = (ImageView) activity.findViewById(R.id.imageButtonShowDialog);
        ViewBinderKt.bindClick(showDialogButton, 0L, new ShowDialogClickListener(this), 7);

        ImageView moveToolButton = (ImageView) activity.findViewById(R.id.imageButtonMoveTool);
        ViewBinderKt.bindClick(moveToolButton, 0L, new MoveToolClick(this), 7);

        ImageView saveButton = (ImageView) activity.findViewById(R.id.imageButtonSave);
        ViewBinderKt.bindClick(saveButton, 0L, new SaveGameClick(this), 7);

        ImageView exportButton = (ImageView) activity.findViewById(R.id.imageButtonExport);
        ViewBinderKt.bindClick(exportButton, 0L, new ExportGameClick(this), 7);
    }
}
