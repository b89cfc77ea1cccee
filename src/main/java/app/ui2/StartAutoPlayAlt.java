/*
 * Starts auto-play: it sets the shared running flag, schedules a RepeatPostTimerTask on a new
 * Timer every 100 ms from time zero and keeps the Timer in the shared ref for cancelling. It then
 * shows the stop icon on nextBtn, which AutoPlayStopTouch turns back to the forward icon when it
 * stops.
 */
package app.ui2;

import android.os.Handler;
import android.widget.ImageView;

import java.util.Timer;

import cn.garlavik.aq.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StartAutoPlayAlt extends Lambda<Unit> implements Function4<ImageView, Long, Float, Float, Unit> {

    public final /* synthetic */ Ref.BooleanRef running;
    public final /* synthetic */ Ref.ObjectRef<Timer> timerRef;
    public final /* synthetic */ GamePanel panel;
    public final /* synthetic */ Handler handler;
    public final /* synthetic */ Runnable runnable;

    public StartAutoPlayAlt(Ref.BooleanRef running, Ref.ObjectRef objectRef, GamePanel gamePanel, Handler handler, DeferredRunnable deferredRunnable) {
        super(4);
        this.running = running;
        this.timerRef = objectRef;
        this.panel = gamePanel;
        this.handler = handler;
        this.runnable = deferredRunnable;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(ImageView obj, Long obj2, Float obj3, Float obj4) {
        ImageView imageView = (ImageView) obj;
        ((Number) obj2).longValue();
        ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 0>");
        Ref.BooleanRef runningRef = this.running;
        // Set first so the immediate first tick already posts the runnable.
        runningRef.element = true;
        Timer timer = new Timer();
        this.timerRef.element = timer;
        // For example, two seconds of running gives about twenty posts to the handler.
        timer.schedule(new RepeatPostTimerTask(runningRef, this.handler, this.runnable), 0L, 100L);
        ImageView imageView2 = this.panel.nextBtn;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.ic_stop_btn);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
        throw null;
    }
}
