/*
 * Dialog button listener that showDialog sets as the positive button; each click invokes the
 * stored callback.
 */
package app.base;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
    public final kotlin.jvm.functions.Function0 onOkClick;

    public OkClickListener(kotlin.jvm.functions.Function0 onOkClick) {
        this.onOkClick = onOkClick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        kotlin.jvm.functions.Function0 action = this.onOkClick;
        // A null stored callback throws here instead of being skipped.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$onOkClick");
        action.invoke();
    }
}
