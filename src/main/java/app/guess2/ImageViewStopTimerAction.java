/*
 * Two-argument touch action on an ImageView that stops a running Timer at most once per set flag.
 * If the shared flag is set, it clears the flag, cancels the Timer held in timerRef, asks the
 * GuessFragment's controller to refreshAnalysis, and changes prevBtn's image. Both arguments are
 * only null-checked.
 */
package app.guess2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import android.view.MotionEvent;
import android.widget.ImageView;
import kotlin.Unit;

import java.util.Timer;

public final class ImageViewStopTimerAction extends Lambda implements kotlin.jvm.functions.Function2 {
    public final Ref.BooleanRef flag;
    public final Ref.ObjectRef<Timer> timerRef;
    public final GuessFragment host;

    public ImageViewStopTimerAction(Ref.BooleanRef booleanRef, Ref.ObjectRef<Timer> objectRef, GuessFragment guessFragment) {
        super(2);
        this.flag = booleanRef;
        this.timerRef = objectRef;
        this.host = guessFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((MotionEvent) obj2, "<anonymous parameter 1>");
        Ref.BooleanRef booleanRef = this.flag;
        // Clearing the flag first makes repeat touches no-ops. It also makes any PostingTimerTask
        // or runnable sharing this BooleanRef stop acting, even if a run is already queued.
        if (booleanRef.element) {
            booleanRef.element = false;
            // timerRef can hold null, in which case only the flag, the analysis and the image
            // change.
            Timer timer = this.timerRef.element;
            if (timer != null) {
                timer.cancel();
            }
            GuessFragment guessFragment = this.host;
            guessFragment.gameController.refreshAnalysis();
            // prevBtn must already be bound on the fragment, or this throws after the timer has
            // been stopped.
            ImageView imageView2 = guessFragment.prevBtn;
            if (imageView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
                throw null;
            }
            // drawable resource id
            imageView2.setImageResource(2131231007);
        }
        return Unit.INSTANCE;
    }
}
