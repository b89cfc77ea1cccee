/*
 * Starts repeated navigation when the held button reports in. It sets the shared running flag and
 * creates a Timer whose PlayTimerTask posts the stored NextMoveRunnable or PrevMoveRunnable to the
 * handler. It then publishes that timer through the shared reference so the matching stopper can
 * cancel it. The two constructors differ only in which runnable they store.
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

public final class StartAutoPlayAction extends Lambda implements Function4 {
    public final Ref.BooleanRef running;
    public final Ref.ObjectRef<Timer> timer;
    public final BoardPanel panel;
    public final Handler handler;
    public final Runnable action;

    public StartAutoPlayAction(Ref.BooleanRef booleanRef, Ref.ObjectRef objectRef, BoardPanel boardPanel, Handler handler, NextMoveRunnable nextMoveRunnable) {
        super(4);
        this.running = booleanRef;
        this.timer = objectRef;
        this.panel = boardPanel;
        this.handler = handler;
        this.action = nextMoveRunnable;
    }

    // 后退按钮：长按时每 100 ms 退一手
    public StartAutoPlayAction(Ref.BooleanRef booleanRef, Ref.ObjectRef objectRef, BoardPanel boardPanel, Handler handler, PrevMoveRunnable prevMoveRunnable) {
        super(4);
        this.running = booleanRef;
        this.timer = objectRef;
        this.panel = boardPanel;
        this.handler = handler;
        this.action = prevMoveRunnable;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(Object difference, Object difference2, Object difference3, Object difference4) {
        ImageView imageView = (ImageView) difference;
        ((Number) difference2).longValue();
        ((Number) difference3).floatValue();
        ((Number) difference4).floatValue();
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Ref.BooleanRef booleanRef = this.running;
        // The flag must be true before scheduling, because the first tick runs at once and both
        // the task and the runnable check it.
        booleanRef.element = true;
        // Repeats the action every 100 ms while the button is held
        Timer timer = new Timer();
        this.timer.element = timer;
        // A delay of 0 makes the first step happen immediately; after that the steps repeat until
        // a stopper cancels the timer.
        timer.schedule(new PlayTimerTask(booleanRef, this.handler, this.action), 0L, 100L);
        BoardPanel boardPanel = this.panel;
        ImageView imageView2 = boardPanel.prevBtn;
        if (imageView2 != null) {
            imageView2.setImageResource(2131231014);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
        throw null;
    }
}
