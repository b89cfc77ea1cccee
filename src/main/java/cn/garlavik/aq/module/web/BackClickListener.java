package cn.garlavik.aq.module.web;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The back button of the web page screen: closes it. */
public final class BackClickListener extends Lambda<Unit> implements Function1<ImageView, Unit> {
    public final WebViewActivity activity;

    public BackClickListener(WebViewActivity activity) {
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
