/*
 * Stops backward auto-play when called with the button's ImageView and MotionEvent, using the
 * running flag and the timer reference shared with the start action. If auto-play is running, it
 * clears the flag, cancels any timer, refreshes the controller's analysis and resets the previous
 * button's image. If auto-play is not running, it leaves everything unchanged.
 */
package app.go.board;

import android.view.MotionEvent;
import android.widget.ImageView;

import cn.garlavik.aq.core.GameController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Timer;

public final class PrevAutoPlayStopper extends Lambda implements Function2 {
    public final Ref.BooleanRef running;
    public final Ref.ObjectRef<Timer> timer;
    public final BoardPanel panel;

    public PrevAutoPlayStopper(Ref.BooleanRef booleanRef, Ref.ObjectRef<Timer> objectRef, BoardPanel boardPanel) {
        super(2);
        this.running = booleanRef;
        this.timer = objectRef;
        this.panel = boardPanel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object difference, Object difference2) {
        ImageView imageView = (ImageView) difference;
        MotionEvent motionEvent = (MotionEvent) difference2;
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(motionEvent, "<anonymous parameter 1>");
        Ref.BooleanRef booleanRef = this.running;
        if (booleanRef.element) {
            // The flag is cleared before cancelling, so a PrevMoveRunnable already posted to the
            // handler sees false and does not step back.
            booleanRef.element = false;
            Timer timer = this.timer.element;
            if (timer != null) {
                // cancel drops the remaining ticks; a tick in progress still completes, which the
                // cleared flag makes harmless.
                timer.cancel();
            }
            BoardPanel boardPanel = this.panel;
            ((GameController) boardPanel.state).refreshAnalysis();
            ImageView imageView2 = boardPanel.prevBtn;
            if (imageView2 != null) {
                imageView2.setImageResource(2131231007);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
