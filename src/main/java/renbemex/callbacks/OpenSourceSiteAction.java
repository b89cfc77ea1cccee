/*
 * Opens the web page of the game source currently chosen in the activity, showing it in the app's
 * WebViewActivity, when the TextView callback fires.
 */
package renbemex.callbacks;

import android.text.TextUtils;
import android.widget.TextView;

import cn.garlavik.aq.module.renbemex.RenbeMexActivity;
import cn.garlavik.aq.module.web.WebViewActivity;

public final class OpenSourceSiteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RenbeMexActivity activity;


    public OpenSourceSiteAction(RenbeMexActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object obj) {
        String str;
        TextView textView = (TextView) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "it");
        RenbeMexActivity activity = this.activity;
        int i = activity.sourceIndex;
        // Index 0 picks the first address, 1 and 3 share the second, and every other index, 2
        // included, gets the third; the index is the one RenbeMexSourceListener stores.
        if (i != 0) {
            if (i == 1 || i == 3) {
                str = "https://www.foxwq.com/qipu.html";
            } else {
                str = "http://sinago.com/gibo/new_gibo.asp";
            }
        } else {
            str = "http://gokifu.com/";
        }
        if (!TextUtils.isEmpty(str)) {
            int i2 = WebViewActivity.DEFAULT_INDEX;
            WebViewActivity.WebViewLauncher.startSimple(activity, str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
