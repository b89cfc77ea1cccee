/*
 * Shares the variation on the variation screen: invoke ignores its view argument and asks the
 * activity's controller to share the SGF, passing the activity itself.
 */
package listeners;

import cn.garlavik.aq.module.variation.VariationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 变化图的菜单按钮：分享这条变化的棋谱 */
public final class MenuClickListener extends Lambda implements Function1 {
    public final VariationActivity activity;

    public MenuClickListener(VariationActivity activity) {
        // Arity 1, matching the single argument Function1 takes.
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        VariationActivity variationActivity = this.activity;
        variationActivity.getController().shareSgf(variationActivity);
        return Unit.INSTANCE;
    }
}
