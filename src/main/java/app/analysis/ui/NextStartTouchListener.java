/*
 * Press half of the next button's press-and-hold. On touch-down it sets the shared pressed flag
 * and starts a Timer whose NextPollTask posts the ShowRunnable step to the handler. It stores that
 * timer where NextStopTouchListener can cancel it and switches the button to its pressed icon.
 */
package app.analysis.ui;

import android.os.Handler;
import android.widget.ImageView;

import java.util.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NextStartTouchListener extends Lambda implements Function4 {
    public final Ref.BooleanRef flag;
    public final Handler handler;
    public final Ref.ObjectRef<Timer> timerRef;
    public final ButtonsFragment owner;
    public final Runnable runnable;

    public NextStartTouchListener(Ref.BooleanRef flag, Ref.ObjectRef timerRef, ButtonsFragment owner, Handler handler, ShowRunnable runnable) {
        super(4);
        this.flag = flag;
        this.timerRef = timerRef;
        this.owner = owner;
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final Unit invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ImageView imageView = (ImageView) obj;
        ((Number) obj2).longValue();
        ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Ref.BooleanRef pressed = this.flag;
        pressed.element = true;
        Timer timer = new Timer();
        this.timerRef.element = timer;
        // There is no initial delay, so the first step comes at once, then about ten steps follow
        // per second while the button is held.
        timer.schedule(new NextPollTask(pressed, this.handler, runnable), 0L, 100L);
        ImageView imageView2 = this.owner.nextBtn;
        if (imageView2 != null) {
            imageView2.setImageResource(2131230989);
            return Unit.INSTANCE;
        }
        // Reached only when nextBtn was never assigned; the call throws instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
        throw null;
    }
}
