/*
 * Dialog button handler that serves two unrelated dialogs, chosen by the kind given at
 * construction. Kind 0 starts auto-play: it reads the interval from a PlusMinusEditText, flags the
 * game session, notifies the tree listeners, schedules the first auto-play step, saves the
 * interval and reports an event. Any other kind passes a HawkEyeTask to its view holder's removal
 * callback. The target and v fields must match what the chosen kind casts them to.
 */
package app.ui2;

import android.content.DialogInterface;

import app.analyser.TreeNavigator;
import app.hawkeye.report.TaskViewHolder;
import app.listener.BoardListener;
import app.main.EventTracker;
import app.util3.Prefs;
import cn.garlavik.aq.core.GameController;
import cn.garlavik.aq.core.GameSession;
import cn.garlavik.aq.module.hawkeye.HawkEyeTask;
import cn.garlavik.aq.view.PlusMinusEditText;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the auto-play dialog, and every other value is the
     * task-removal dialog.
     */
    public final int kind;
    public final Object target;
    /**
     * Second captured value: the interval editor for kind 0, or the task to remove for the other
     * kinds.
     */
    public final Object v;

    public DialogClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.v = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj;
        int i2 = this.kind;
        obj = this.v;
        Object target = this.target;
        switch (i2) {
            case 0:
                // A target that is not a GamePanel, or v that is not a PlusMinusEditText, makes
                // these casts throw ClassCastException.
                GamePanel boardController = (GamePanel) target;
                PlusMinusEditText pmEdit = (PlusMinusEditText) obj;
                Intrinsics.checkNotNullParameter(boardController, "this$0");
                GameController state = (GameController) boardController.state;
                int number = pmEdit.getNumber();
                TreeNavigator treeNavigator = new TreeNavigator(state.treeNavigator);
                GameSession gameState = treeNavigator.session;
                // The session flag and interval are set before listeners are told auto-play
                // changed, so any listener that reads the session already sees the new values.
                gameState.isFinished = true;
                gameState.elapsedTime = number;
                Iterator it = gameState.mGameMoveTreeListeners.iterator();
                while (it.hasNext()) {
                    ((BoardListener) it.next()).onAutoPlayChanged(true);
                }
                // postDelayed uses milliseconds, so an entry of 1500 runs the auto-play runnable
                // 1.5 seconds later.
                treeNavigator.handler.postDelayed(treeNavigator.autoPlayRunnable, number);
                // Stored so the dialog can offer the same interval the next time it opens.
                Prefs.putInt(pmEdit.getNumber(), "KEY_LAST_AUTO_PLAY_INTERNAL_V2");
                EventTracker tracker = new EventTracker();
                tracker.eventName = "2026";
                tracker.report();
                return;
            default:
                // Non-zero kinds expect a TaskViewHolder target and a HawkEyeTask value.
                TaskViewHolder taskViewHolder = (TaskViewHolder) target;
                HawkEyeTask task = (HawkEyeTask) obj;
                Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(task, "$task");
                taskViewHolder.onRemove.invoke(task);
                return;
        }
    }
}
