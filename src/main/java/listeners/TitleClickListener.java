/*
 * Makes a click on the variation screen's title act as the back key: invoke ignores the view and
 * calls onBackPressed on the held activity.
 */
package listeners;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 变化图标题栏的标题：同按返回键 */
public final class TitleClickListener extends Lambda implements Function1 {
    public final BaseActivity activity;

    public TitleClickListener(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        this.activity.onBackPressed();
        // Unit is the result a Kotlin Function1 gives back when it has no value.
        return Unit.INSTANCE;
    }
}
