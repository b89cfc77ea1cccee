/*
 * Starts forward auto-play on press. It is a four-argument function over the pressed ImageView and
 * three event values it ignores. It raises the shared running flag, puts a fresh Timer in the
 * shared holder where AutoPlayStop can cancel it, and schedules an AutoPlayTask that posts the
 * step Runnable through the Handler. The next button then shows the stop icon.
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

public final class PlayNextStart extends Lambda<Unit> implements Function4<ImageView, Long, Float, Float, Unit> {
    public final GuessFragment fragment;
    public final Handler handler;
    public final Runnable task;
    public final ObjectRef<Timer> timerHolder;
    public final BooleanRef runningFlag;

    public PlayNextStart(BooleanRef runningFlag, ObjectRef<Timer> timerHolder, GuessFragment fragment, Handler handler, PlayNextStep task) {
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
        // Raised before scheduling because the first tick runs with no delay and posts only when
        // the flag is already true.
        this.runningFlag.element = true;
        // A new Timer for each press, since a cancelled Timer cannot schedule again; delay 0 and
        // period 100 ms give an immediate step, then about ten a second until the flag drops.
        Timer timer = new Timer();
        this.timerHolder.element = timer;
        timer.schedule(new AutoPlayTask(this.runningFlag, this.handler, task), 0L, 100L);
        ImageView imageView = this.fragment.nextBtn;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nextBtn");
            throw null;
        }
        imageView.setImageResource(R.drawable.ic_auto_play_stop);
        return Unit.INSTANCE;
    }
}
