/*
 * Opens the in-app web view at a fixed address when invoked, through WebViewActivity's launcher,
 * passing the owner's activity, an empty string and false as the other arguments.
 */
package app.ui2;

import cn.garlavik.aq.module.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebOpenHandler extends Lambda<Unit> implements Function0<Unit> {
    public final SgfFileLoader owner;

    public WebOpenHandler(SgfFileLoader owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        int mode = WebViewActivity.mode;
        WebViewActivity.WebViewLauncher.open(this.owner.activity, "", "https://downloads.example/app", false);
        return Unit.INSTANCE;
    }
}
