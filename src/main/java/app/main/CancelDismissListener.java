/*
 * Cancel listener that resets the captured AnalyserConnection whenever the dialog it is attached
 * to is cancelled.
 */
package app.main;

import gtp.AnalyserConnection;
import android.content.DialogInterface;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final /* synthetic */ AnalyserConnection $task;

    public CancelDismissListener(AnalyserConnection analyserConnection) {
        this.$task = analyserConnection;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.$task.reset();
    }
}
