/*
 * Release half of the next button's press-and-hold. If the shared flag shows that a hold is
 * running, it clears the flag, cancels the stored timer, asks the state to refresh analysis once
 * and restores the button's normal icon.
 */
package app.analysis.ui;

import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NextStopTouchListener extends Lambda implements Function2 {
    public final Ref.BooleanRef stopped;
    public final Ref.ObjectRef<Timer> timerRef;
    public final ButtonsFragment owner;

    public NextStopTouchListener(Ref.BooleanRef stopped, Ref.ObjectRef<Timer> timerRef, ButtonsFragment owner) {
        super(2);
        this.stopped = stopped;
        this.timerRef = timerRef;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageView imageView = (ImageView) obj;
        MotionEvent motionEvent = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(motionEvent, "<anonymous parameter 1>");
        Ref.BooleanRef pressed = stopped;
        // A second release, or a release without a press, finds the flag false and does nothing,
        // so the refresh runs once per hold.
        if (pressed.element) {
            // The flag is cleared first so that steps already posted to the handler see false and
            // skip their move.
            pressed.element = false;
            Timer timer = timerRef.element;
            if (timer != null) {
                timer.cancel();
            }
            ButtonsFragment owner = this.owner;
            // Analysis is refreshed only after stepping stops, not on each step.
            owner.state.refreshAnalysis();
            ImageView imageView2 = owner.nextBtn;
            if (imageView2 != null) {
                imageView2.setImageResource(2131231002);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
