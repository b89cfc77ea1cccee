/*
 * One cancel listener class covers two cases, picked by kind. With 0 it finishes the BaseActivity
 * held in target, and with any other value it resets target as an AnalyserConnection.
 */
package app.main;

import gtp.AnalyserConnection;
import android.content.DialogInterface;
import app.base.BaseActivity;

public final /* synthetic */ class CancelHandler implements DialogInterface.OnCancelListener {
    public final /* synthetic */ int kind;
    /**
     * Must match kind's expected type, or the cast in onCancel throws ClassCastException.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ CancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                BaseActivity $activity = (BaseActivity) this.target;
                $activity.finish();
                return;
            default:
                ((AnalyserConnection) this.target).reset();
                return;
        }
    }
}
