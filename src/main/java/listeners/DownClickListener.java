/*
 * Raw Kotlin function object that ignores its argument. It sets an OK result carrying the current
 * node only when there is one, and in every case closes the screen afterwards.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;

import cn.garlavik.aq.module.variation.VariationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sgf.SgfNode2;

/**
 * 变化图的“放回”按钮：把变化图上的当前节点（KEY_VARIATION_NODE）交还给打开变化图的界面（请求码
 * 101，其 VariationPresenter 跳到这个节点），然后关闭变化图。
 */
public final class DownClickListener extends Lambda implements Function1 {
    public final VariationActivity activity;

    public DownClickListener(VariationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        VariationActivity variationActivity = this.activity;
        SgfNode2 node = variationActivity.getCurrentNode();
        // With no current node, setResult isn't called here, and the screen still closes.
        if (node != null) {
            Intent intent = new Intent();
            // putExtra accepts the node only because SgfNode2 is Parcelable or Serializable.
            intent.putExtra("KEY_VARIATION_NODE", node);
            // setResult has to run before finish, because a result set after finish does not reach
            // the caller.
            variationActivity.setResult(Activity.RESULT_OK, intent);
        }
        variationActivity.finish();
        return Unit.INSTANCE;
    }
}
