/*
 * Handles a touch event on an image view by ending whatever the shared flag and timer track. The
 * flag and timer sit in Kotlin Ref boxes, so they are shared by reference with the code that built
 * this action. When the flag is set, the flag is cleared, the timer is cancelled, the controller
 * refreshes its analysis, and prevBtn goes back to its start icon.
 */
package app.ui2;

import android.view.MotionEvent;
import android.widget.ImageView;

import cn.garlavik.aq.R;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TouchReleaseAction extends Lambda<Unit> implements Function2<ImageView, MotionEvent, Unit> {
    public final Ref.BooleanRef firedFlag;
    public final Ref.ObjectRef<Timer> timer;
    public final GamePanel owner;

    public TouchReleaseAction(Ref.BooleanRef booleanRef, Ref.ObjectRef<Timer> objectRef, GamePanel gamePanel) {
        super(2);
        this.firedFlag = booleanRef;
        this.timer = objectRef;
        this.owner = gamePanel;
    }

    @Override
    public final Unit invoke(ImageView imageView, MotionEvent motionEvent) {
        // The motion event's action is not checked, so every event counts; when the flag is unset,
        // nothing happens at all.
        if (this.firedFlag.element) {
            this.firedFlag.element = false;
            Timer timer = this.timer.element;
            // The timer box may still hold null, so cancel is skipped in that case.
            if (timer != null) {
                timer.cancel();
            }
            this.owner.state.refreshAnalysis();
            this.owner.prevBtn.setImageResource(R.drawable.ic_go_start);
        }
        return Unit.INSTANCE;
    }
}
