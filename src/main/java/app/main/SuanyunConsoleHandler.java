/*
 * Click handler that opens a cloud console page in WebViewActivity and then reports tracking event
 * "1021". Unlike the tutorial handlers, it opens the page before it reports the event.
 */
package app.main;

import cn.garlavik.aq.module.web.WebViewActivity;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuanyunConsoleHandler extends Lambda implements Function1 {
    public final BaseActivity activity;

    public SuanyunConsoleHandler(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EngineDialogHelper engineDialogHelper = EngineDialogHelper.INSTANCE;
        WebViewActivity.WebViewLauncher.startSimple(this.activity, "https://www.suanyun.cn/console/pod");
        EventTracker eventTracker = new EventTracker();
        eventTracker.eventName = "1021";
        eventTracker.report();
        return Unit.INSTANCE;
    }
}
