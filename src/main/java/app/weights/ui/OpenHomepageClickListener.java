/*
 * Click handler for a TextView that opens the weight's homepage by starting an ACTION_VIEW intent
 * from the clicked view's context.
 */
package app.weights.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.garlavik.aq.module.weight.EngineWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenHomepageClickListener extends Lambda implements Function1 {
    public final EngineWeight weight;

    public OpenHomepageClickListener(EngineWeight weight) {
        super(1);
        this.weight = weight;
    }

    @Override
    public final Object invoke(Object p1) {
        TextView it = (TextView) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any failure here, such as a null homepage reaching Uri.parse or no installed app able to
        // handle the URI, is caught and only printed, so the click then does nothing visible.
        try {
            Uri uri = Uri.parse(this.weight.getHomepage());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            it.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
