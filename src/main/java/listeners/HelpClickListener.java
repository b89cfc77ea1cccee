/*
 * Raw Kotlin function object that ignores its argument and opens MarkdownActivity with two
 * string-resource extras, KEY_TITLE and KEY_CONTENT, read through the activity at click time.
 */
package listeners;

import android.content.Intent;

import app.base.BaseActivity;
import cn.garlavik.aq.R;
import cn.garlavik.aq.module.markdown.MarkdownActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 变化图的帮助按钮：在 MarkdownActivity 里显示变化图的用法 */
public final class HelpClickListener extends Lambda implements Function1 {
    public final BaseActivity activity;

    public HelpClickListener(BaseActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object view) {
        BaseActivity baseActivity = this.activity;
        Intent intent = new Intent(baseActivity, MarkdownActivity.class);
        intent.putExtra("KEY_TITLE", baseActivity.getString(R.string.variation_title));
        intent.putExtra("KEY_CONTENT", baseActivity.getString(R.string.variation_help));
        // Plain startActivity, so no result comes back and this screen stays open underneath.
        baseActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
