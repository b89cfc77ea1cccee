/*
 * Dialog button listener that showDialog sets as the negative button; each click invokes the
 * stored cancel callback.
 */
package app.base;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 onCancelClick;

    public CancelClickListener(kotlin.jvm.functions.Function0 onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        kotlin.jvm.functions.Function0 action = this.onCancelClick;
        // A null stored callback throws here instead of being skipped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$onCancelClick");
        action.invoke();
    }
}
