package listener;

import android.widget.ImageView;

import cn.garlavik.aq.module.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The back button of the feedback screen: closes it. */
public final class BackClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final FeedbackActivity activity;

    public BackClickListener(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(ImageView view) {
        Intrinsics.checkNotNullParameter(view, "it");
        activity.finish();
        return Unit.INSTANCE;
    }
}
