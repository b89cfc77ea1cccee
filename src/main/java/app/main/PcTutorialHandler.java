/*
 * Click handler that ignores its argument, reports tracking event "2025" and then opens a tutorial
 * page in WebViewActivity. report() runs before the page is opened.
 */
package app.main;

import cn.garlavik.aq.module.web.WebViewActivity;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PcTutorialHandler extends Lambda implements Function1 {
    public final BaseActivity activity;

    public PcTutorialHandler(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "2025";
        eventTracker.report();
        WebViewActivity.WebViewLauncher.startSimple(this.activity, "http://docs.example/tutorial_pc_240606.html");
        return Unit.INSTANCE;
    }
}
