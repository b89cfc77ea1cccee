/*
 * Opens the in-app browser when the filing line is tapped, passing the text shown in filingsView,
 * the filing site's address and a false flag to WebViewLauncher.start. It acts as a one-argument
 * Kotlin function of the tapped view and returns Unit, as Kotlin lambdas do.
 */
package about;

import android.view.View;

import cn.garlavik.aq.module.about.AboutActivity;
import cn.garlavik.aq.module.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The About screen's filing line: opens the national filing site in the in-app browser. */
public final class FilingsClickListener extends Lambda implements Function1 {
    public final AboutActivity activity;

    public FilingsClickListener(AboutActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // The cast and non-null check throw before anything opens if the view passed in is null.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The text is read at tap time, so whatever filingsView shows at that moment is what gets
        // passed.
        WebViewActivity.WebViewLauncher.start(activity, activity.filingsView.getText().toString(), "https://beian.miit.gov.cn/", false);
        return Unit.INSTANCE;
    }
}
