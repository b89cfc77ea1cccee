/*
 * Starts auto-play when the next button is held: sets the running flag, stores a new Timer in the
 * shared reference so the stopper can find and cancel it, schedules a PlayTimerTask with the flag,
 * handler and step, then swaps the button's icon.
 */
package app.go.board;

import android.os.Handler;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Timer;

/** 长按前进按钮：每 100 ms 走一手（NextMoveRunnable），直到松开（NextAutoPlayStopper） */
public final class NextAutoPlayAction extends Lambda implements Function4 {
    public final Ref.BooleanRef running;
    public final Ref.ObjectRef<Timer> timer;
    public final BoardPanel panel;
    public final Handler handler;
    public final Runnable action;

    public NextAutoPlayAction(Ref.BooleanRef booleanRef, Ref.ObjectRef objectRef, BoardPanel boardPanel, Handler handler, NextMoveRunnable nextMoveRunnable) {
        super(4);
        this.running = booleanRef;
        this.timer = objectRef;
        this.panel = boardPanel;
        this.handler = handler;
        this.action = nextMoveRunnable;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object difference, Object difference2, Object difference3, Object difference4) {
        // Only the view is used; the other three arguments are unboxed and dropped, and a wrong
        // type throws ClassCastException.
        ImageView imageView = (ImageView) difference;
        ((Number) difference2).longValue();
        ((Number) difference3).floatValue();
        ((Number) difference4).floatValue();
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Ref.BooleanRef booleanRef = this.running;
        booleanRef.element = true;
        Timer timer = new Timer();
        this.timer.element = timer;
        // No initial delay, so the first step is scheduled at once, then every 100 ms.
        timer.schedule(new PlayTimerTask(booleanRef, this.handler, this.action), 0L, 100L);
        ImageView imageView2 = this.panel.nextBtn;
        if (imageView2 != null) {
            // ic_autoplay_next_start
            imageView2.setImageResource(2131230989);
            return Unit.INSTANCE;
        }
        // Reached when nextBtn was never set; by then the timer is already running.
        Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
        throw null;
    }
}
