/*
 * Kotlin click lambda for a TextView; it calls the same FeedbackSubmit.submit as
 * ButtonClickListener, so both controls share one empty check and one disabled state.
 */
package listener;

import android.widget.TextView;

import cn.garlavik.aq.module.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** A submit button of the feedback screen: sends the message (FeedbackSubmit). */
public final class TextClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final FeedbackActivity activity;

    public TextClickListener(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(TextView view) {
        // The view is only null-checked; everything sent comes from the activity.
        Intrinsics.checkNotNullParameter(view, "it");
        FeedbackSubmit.submit(activity);
        return Unit.INSTANCE;
    }
}
