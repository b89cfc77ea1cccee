/*
 * Runnable that holds a target object and a Serializable payload and, when run, applies one of
 * three UI updates chosen by taskType. Type 0 submits a page of SGF games to a RenbeMexActivity
 * list, type 1 loads a game into a CynoNexActivity, and any other value passes an EngineWeight to
 * a RecommendLeelaFragment adapter. target and payload must match the chosen type, or the casts
 * throw.
 */
package renbemex.callbacks;

import app.list.ListItemState;
import app.list.ListModel;
import app.weights.ui.RecommendLeelaFragment;

import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.cynonex.CynoNexActivity;
import cn.garlavik.aq.module.weight.EngineWeight;
import app.board.CynoNexStartSegment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import sgf.SgfGame;

import java.io.Serializable;
import java.util.ArrayList;

public final class MainThreadTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Serializable payload;

    public MainThreadTask(Object target, Serializable payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.taskType;
        Serializable data = this.payload;
        Object targetObj = this.target;

        switch (kind) {
            case 0: {
                RenbeMexActivity activity = (RenbeMexActivity) targetObj;
                ArrayList list = (ArrayList) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "$sgfList");
                // Advances the activity's page counter once for each delivered batch.
                activity.currentPage++;
                ListModel loader = activity.loader;
                ListItemState state = loader.state;
                Object visible = state.visibleState.getValue();
                Boolean trueValue = Boolean.TRUE;
                // Visibility is written only when it is not already true, so an unchanged state is
                // not set again.
                if (!Intrinsics.areEqual(visible, trueValue)) {
                    state.visibleState.setValue(trueValue);
                }

                loader.submitItems(list);
                ListItemState state2 = loader.state;
                Integer count = state2.countState.getValue();
                // After the submit, countState is reset to 0, and a null count is also replaced by
                // 0.
                if (count == null || count.intValue() != 0) {
                    state2.countState.setValue(0);
                }
                return;
            }
            case 1: {
                CynoNexActivity activity = (CynoNexActivity) targetObj;
                Pair pair = (Pair) data;

                // An unset gameFacade or segmentOfGame throws UninitializedPropertyAccessException
                // rather than NullPointerException.
                GameController gameController = activity.gameFacade;
                if (gameController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                    throw null;
                }
                // The pair holds the game first and an integer second, which becomes loadGame's
                // second argument.
                gameController.loadGame((SgfGame) pair.getFirst(), ((Number) pair.getSecond()).intValue());

                GameController gameFacade = activity.gameFacade;
                if (gameFacade == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameFacade");
                    throw null;
                }
                // The style is applied after loading and before updateViews, so the view refresh
                // and segment start run on the loaded, styled game.
                gameFacade.setBoardStyle(1);

                activity.updateViews();

                CynoNexStartSegment segment = activity.segmentOfGame;
                if (segment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("segmentOfGame");
                    throw null;
                }
                segment.startCynoNex();
                return;
            }
            default: {
                RecommendLeelaFragment fragment = (RecommendLeelaFragment) targetObj;
                EngineWeight weight = (EngineWeight) data;
                int initTrigger = RecommendLeelaFragment.INIT_TRIGGER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(weight, "$task");
                // Every taskType other than 0 and 1 lands here, and the weight goes straight to
                // the adapter's updateTask.
                fragment.adapter.updateTask(weight);
                return;
            }
        }
    }
}
