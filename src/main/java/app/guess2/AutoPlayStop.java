/*
 * Stops auto-play when the pressed control is released. It is a two-argument function over an
 * ImageView and a MotionEvent, and it shares one BooleanRef flag and one ObjectRef<Timer> with the
 * starter that set them and with each AutoPlayTask. While play runs, it clears the flag, cancels
 * the timer, refreshes the controller's analysis and puts the start icon back on the next button.
 */
package app.guess2;

import android.view.MotionEvent;
import android.widget.ImageView;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import cn.garlavik.aq.R;

import java.util.Timer;

public final class AutoPlayStop extends Lambda implements Function2 {
    public final GuessFragment fragment;
    public final ObjectRef<Timer> timerHolder;
    public final BooleanRef runningFlag;

    public AutoPlayStop(BooleanRef runningFlag, ObjectRef<Timer> timerHolder, GuessFragment fragment) {
        super(2);
        this.runningFlag = runningFlag;
        this.timerHolder = timerHolder;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ImageView view = (ImageView) o;
        MotionEvent event = (MotionEvent) o1;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "<anonymous parameter 1>");
        // Guarded, so a release while nothing runs changes nothing and leaves the icon alone.
        if (this.runningFlag.element) {
            // The flag is cleared before cancelling because Timer.cancel does not interrupt a tick
            // already in progress; any AutoPlayTask that reads the flag after this point posts no
            // step.
            this.runningFlag.element = false;
            Timer timer = this.timerHolder.element;
            if (timer != null) {
                timer.cancel();
            }
            this.fragment.state.refreshAnalysis();
            ImageView nextBtn = this.fragment.nextBtn;
            // nextBtn is a lateinit-style field; if it was never bound this throws rather than
            // dereferencing null.
            if (nextBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
            nextBtn.setImageResource(R.drawable.ic_auto_play_start);
        }
        return Unit.INSTANCE;
    }
}
