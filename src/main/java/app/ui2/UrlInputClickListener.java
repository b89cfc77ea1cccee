/*
 * Handles a click in a dialog whose edit box takes either a web address or SGF text. Trimmed input
 * starting with "http" is downloaded by SgfDownloader, any other non-empty text is loaded by
 * SgfTextLoadTask in a coroutine, and the dialog is then dismissed.
 */
package app.ui2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import async.AppScopes;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import download.SgfDownloader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

import app.main.EventTracker;
import main.SgfTextLoadTask;

public final class UrlInputClickListener implements View.OnClickListener {
    public final EditText editText;
    public final AlertDialog dialog;
    public final SgfFileLoader loader;

    public UrlInputClickListener(EditText editText, AlertDialog dialog, SgfFileLoader loader) {
        this.editText = editText;
        this.dialog = dialog;
        this.loader = loader;
    }

    @Override
    public final void onClick(View view) {
        SgfFileLoader loader = this.loader;
        Intrinsics.checkNotNullParameter(loader, "this$0");
        EditText editText = this.editText;
        // With an empty field nothing happens and the dialog stays open; text of only spaces
        // passes this check, loads nothing after trimming, yet still dismisses the dialog.
        if(!TextUtils.isEmpty(editText.getText())) {
            String s = StringsKt.trim(editText.getText().toString()).toString();
            if(s.length() > 0) {
                // The prefix test is case-sensitive, so text beginning with "HTTP" takes the
                // text-loading path.
                if(StringsKt.startsWith(s, "http", false)) {
                    EventTracker tracker = new EventTracker();
                    tracker.eventName = "1023";
                    String host = Uri.parse(s).getHost();
                    // When Uri.parse finds no host the whole input is reported as the host
                    // parameter.
                    tracker.addParam("host", host == null ? s : host);
                    tracker.addParam("type", "manual");
                    tracker.report();
                    SgfDownloader.download(s, new ParseClipboardCallback(loader));
                }
                else {
                    LoadGameLambda loadGameLambda = new LoadGameLambda(loader);
                    // The load task runs on the main dispatcher in the application scope, so it is
                    // not tied to this dialog's lifetime.
                    BuildersKt.launch(AppScopes.appScope(), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SgfTextLoadTask(loadGameLambda, s, null));
                }
            }
            this.dialog.dismiss();
        }
    }
}
