/*
 * Starts backward auto-play on press, the same way as the forward starter. It takes the pressed
 * ImageView plus three ignored event values, raises the shared running flag and stores a fresh
 * Timer in the shared holder. That timer runs an AutoPlayPrevTask built from the same flag,
 * handler and PlayPrevStep, and the previous button's icon is swapped.
 */
package app.guess2;

import android.os.Handler;
import android.widget.ImageView;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import cn.garlavik.aq.R;

import java.util.Timer;

public final class PlayPrevStart extends Lambda<Unit> implements Function4<ImageView, Long, Float, Float, Unit> {
    public final GuessFragment fragment;
    public final Handler handler;
    public final Runnable task;
    public final ObjectRef<Timer> timerHolder;
    public final BooleanRef runningFlag;

    public PlayPrevStart(BooleanRef runningFlag, ObjectRef<Timer> timerHolder, GuessFragment fragment, Handler handler, PlayPrevStep task) {
        super(4);
        this.runningFlag = runningFlag;
        this.timerHolder = timerHolder;
        this.fragment = fragment;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final Unit invoke(ImageView view, Long time, Float x, Float y) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        // Raised before scheduling, since the first tick comes with no delay.
        this.runningFlag.element = true;
        // Each press gets its own Timer because a cancelled one cannot be reused; delay 0 and
        // period 100 ms mean an immediate tick, then about ten a second.
        Timer timer = new Timer();
        this.timerHolder.element = timer;
        timer.schedule(new AutoPlayPrevTask(this.runningFlag, this.handler, this.task), 0L, 100L);
        ImageView imageView = this.fragment.prevBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prevBtn");
            throw null;
        }
        imageView.setImageResource(R.drawable.ic_back);
        return Unit.INSTANCE;
    }
}
