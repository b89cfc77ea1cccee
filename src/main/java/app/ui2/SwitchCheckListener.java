/*
 * Checked-change handler that serves two kinds of control. Kind 0 is the analysis switch of a
 * GameFragment. Turning it on either refuses, for engines that support only 19x19 on other board
 * sizes, or starts or resumes analysis. Turning it off stops analysis. Any other kind forwards the
 * change to the internal listener of a Material Chip, read by reflection.
 */
package app.ui2;

import android.widget.CompoundButton;

import app.base.BaseActivity;
import app.base.FragmentArgs;
import app.imageutil.BoardCoords;
import app.util3.ToastUtil;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.core.IConfig;

import com.google.android.material.chip.Chip;
import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means a GameFragment target, and any other value means a Chip target.
     */
    public final int kind;
    public final Object target;

    public SwitchCheckListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = kind;
        Object target = this.target;
        switch (i) {
            case 0:
                GameFragment gameFragment = (GameFragment) target;
                Intrinsics.checkNotNullParameter(gameFragment, "this$0");
                FragmentArgs mData = gameFragment.state;
                // Off and on are handled separately. Turning the switch off always stops analysis.
                if (z) {
                    GameController gameController = (GameController) mData;
                    IConfig mAnalyseEngineConfig = gameController.getGameConfig().mAnalyseModeConfig.mAnalyseEngineConfig;
                    Intrinsics.checkNotNullExpressionValue(mAnalyseEngineConfig, "mAnalyseEngineConfig");
                    // For example, a 19x19-only engine on a 13x13 board fails here and undoes the
                    // check.
                    if (BoardCoords.supportsOnly19x19(mAnalyseEngineConfig) && gameController.getGame().boardSize != 19) {
                        SwitchButton switchButton = gameFragment.stateSwitch;
                        if (switchButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stateSwitch");
                            throw null;
                        }
                        // setCheckedNoEvent reverts the switch without notifying this listener
                        // again.
                        switchButton.setCheckedNoEvent(false);
                        BaseActivity activity = gameFragment.activity;
                        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                        ToastUtil.showToast(activity, 2131887127);
                        return;
                    }
                    GameSession game = gameController.gameState;
                    // With no engine loaded, turning the switch on does nothing more.
                    if (game.hasEngine()) {
                        Object engineConfig = game.getEngineConfig();
                        mAnalyseEngineConfig = gameController.getGameConfig().mAnalyseModeConfig.mAnalyseEngineConfig;
                        // Analysis restarts from scratch when the loaded engine differs from the
                        // configured analysis engine or is not ready. Only a matching, ready
                        // engine is resumed.
                        if (!Intrinsics.areEqual(engineConfig, mAnalyseEngineConfig) || !game.isEngineReady()) {
                            gameFragment.startAnalyse();
                            return;
                        } else {
                            gameController.boardController.resumeAnalyse();
                            return;
                        }
                    }
                    return;
                }
                // isPressed is true only for a change made by the user's touch, so programmatic
                // unchecks leave switchSuppressed as it is.
                if (compoundButton.isPressed()) {
                    gameFragment.switchSuppressed = false;
                }
                Intrinsics.checkNotNullExpressionValue(mData, "mData");
                ((GameController) mData).boardController.stopAnalyse(true);
                return;
            default:
                // Nothing is forwarded when the Chip has no such listener or the reflection fails.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chipListener((Chip) target);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }

    /** The listener a Chip keeps for its owner (a private field of Material's Chip), or null. */
    private static CompoundButton.OnCheckedChangeListener chipListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
