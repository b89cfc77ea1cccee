/*
 * Kotlin click lambda for a Button; each click calls FeedbackSubmit.submit, which refuses an empty
 * message, disables the button and saves the row.
 */
package listener;

import android.widget.Button;

import cn.garlavik.aq.module.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** A submit button of the feedback screen: sends the message (FeedbackSubmit). */
public final class ButtonClickListener extends Lambda<Unit> implements Function1<Button, Unit> {
    public final FeedbackActivity activity;

    public ButtonClickListener(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Button view) {
        // The null check on the view runs before anything is sent.
        Intrinsics.checkNotNullParameter(view, "it");
        FeedbackSubmit.submit(activity);
        return Unit.INSTANCE;
    }
}
