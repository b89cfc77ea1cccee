/*
 * Kotlin click lambda for the web screen's print button. It gets the system PrintManager and
 * starts one print job from the web view's print document adapter.
 */
package listener;

import android.content.Context;
import android.print.PrintManager;
import android.widget.TextView;

import cn.garlavik.aq.module.web.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** The print button of the web page screen: prints the page through the system print service. */
public final class PrintClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final WebViewActivity activity;

    public PrintClickListener(WebViewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(TextView view) {
        Intrinsics.checkNotNullParameter(view, "it");
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // The activity's title is used unless it is null or empty. For example, a null title on a
        // page titled Rules gives the job name Rules.
        String jobName = activity.title == null || activity.title.isEmpty() ? activity.webView.getTitle() : activity.title;
        // String.valueOf turns a null page title into the text "null", so the job always has a
        // name; the null attributes leave the print defaults.
        printManager.print(String.valueOf(jobName), activity.webView.createPrintDocumentAdapter(String.valueOf(jobName)), null);
        return Unit.INSTANCE;
    }
}
