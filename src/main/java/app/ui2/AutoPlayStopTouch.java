/*
 * Stops a running auto-play when the view is touched: it clears the shared running flag, cancels
 * the stored Timer, asks the game state to refresh its analysis and puts the forward auto-play
 * icon back on nextBtn. The flag and the timer sit in Kotlin Ref holders shared with the lambda
 * that started auto-play, so both sides read and write the same values.
 */
package app.ui2;

import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Timer;

import cn.garlavik.aq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AutoPlayStopTouch extends Lambda implements Function2 {

    public final /* synthetic */ Ref.BooleanRef running;
    public final /* synthetic */ Ref.ObjectRef<Timer> timerRef;
    public final /* synthetic */ GamePanel panel;

    public AutoPlayStopTouch(Ref.BooleanRef running, Ref.ObjectRef<Timer> timerRef, GamePanel gamePanel) {
        super(2);
        this.running = running;
        this.timerRef = timerRef;
        this.panel = gamePanel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ImageView imageView = (ImageView) obj;
        MotionEvent motionEvent = (MotionEvent) obj2;
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(motionEvent, "<anonymous parameter 1>");
        Ref.BooleanRef runningRef = this.running;
        // A touch while the flag is already false falls through and only returns Unit, so repeated
        // touches change nothing.
        if (runningRef.element) {
            runningRef.element = false;
            Timer timer = this.timerRef.element;
            // timerRef may still hold null if no timer was ever stored, so the cancel is guarded.
            if (timer != null) {
                timer.cancel();
            }
            GamePanel gamePanel = this.panel;
            gamePanel.state.refreshAnalysis();
            ImageView imageView2 = gamePanel.nextBtn;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_autoplayfw);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
