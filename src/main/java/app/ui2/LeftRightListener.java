/*
 * Maps the left/right selector to settings pages: index 0 shows the analyse settings, index 1
 * shows the play settings, and any other index is ignored. Both calls pass the game's auto-start
 * flag and true.
 */
package app.ui2;

import cn.garlavik.aq.view.LeftRightButton;

public final class LeftRightListener implements LeftRightButton.SelectedListener {

    public final /* synthetic */ GameFragment dialog;

    public LeftRightListener(GameFragment gameSettingsDialog) {
        this.dialog = gameSettingsDialog;
    }

    @Override // cn.garlavik.aq.view.LeftRightButton.OnButtonClickListener
    public final void onSelected(int i) {
        GameFragment gameSettingsDialog = this.dialog;
        if (i == 0) {
            gameSettingsDialog.showAnalyseSettings(gameSettingsDialog.state.getGame().isAutoStart(), true);
        } else if (i == 1) {
            boolean autoStart = gameSettingsDialog.state.getGame().isAutoStart();
            gameSettingsDialog.showPlaySettings(autoStart, true);
        }
    }
}
