package app.base;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final K6.a_2 onCancelClick;

    public CancelClickListener(K6.a_2 onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        K6.a_2 action = this.onCancelClick;
        L6.j_2.f(action, "$onCancelClick");
        action.invoke();
    }
}
