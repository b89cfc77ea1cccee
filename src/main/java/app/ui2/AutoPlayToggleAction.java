/*
 * Click handler for an image view that opens one of the owner fragment's two settings panels. It
 * opens the analysis settings while the game state reports play in progress, and the play settings
 * otherwise.
 */
package app.ui2;

import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutoPlayToggleAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final GameFragment owner;

    public AutoPlayToggleAction(GameFragment gameSettingsDialog) {
        super(1);
        this.owner = gameSettingsDialog;
    }

    @Override
    public final Unit invoke(ImageView imageView) {
        // The clicked view is ignored; only the controller's game state decides which panel opens.
        if (((GameController) this.owner.state).gameState.isPlaying()) {
            this.owner.showAnalyseSettings(true, false);
        } else {
            this.owner.showPlaySettings(true, false);
        }
        return Unit.INSTANCE;
    }
}
