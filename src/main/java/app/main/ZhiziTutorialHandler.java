/*
 * Click handler that ignores its argument, reports tracking event "2022" and then opens a tutorial
 * page in WebViewActivity, so report() runs before the page opens.
 */
package app.main;

import cn.garlavik.aq.module.web.WebViewActivity;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZhiziTutorialHandler extends Lambda implements Function1 {
    public final BaseActivity activity;

    public ZhiziTutorialHandler(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2022";
        eventTracker.report();
        WebViewActivity.WebViewLauncher.startSimple(this.activity, "http://docs.example/tutorial_zhizi_240605.html");
        return Unit.INSTANCE;
    }
}
