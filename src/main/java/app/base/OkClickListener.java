package app.base;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
    public final K6.a_2 onOkClick;

    public OkClickListener(K6.a_2 onOkClick) {
        this.onOkClick = onOkClick;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        K6.a_2 action = this.onOkClick;
        L6.j_2.f(action, "$onOkClick");
        action.invoke();
    }
}
