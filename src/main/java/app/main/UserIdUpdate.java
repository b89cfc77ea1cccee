/*
 * Success callback built by LoginResultHandler. It saves the user id under KEY_USER_ID in Prefs,
 * shows a toast and refreshes two text views. The preference is written before any view changes.
 */
package app.main;

import android.widget.TextView;

import app.base.BaseActivity;
import app.util3.ColorNames;
import app.util3.Prefs;
import app.util3.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdUpdate extends Lambda implements Function0 {
    public final String userId;
    public final BaseActivity activity;
    public final TextView userIdView;
    public final TextView statusView;

    public UserIdUpdate(TextView textView, TextView textView2, BaseActivity baseActivity, String str) {
        super(0);
        this.userId = str;
        this.activity = baseActivity;
        this.userIdView = textView;
        this.statusView = textView2;
    }

    @Override
    public final Object invoke() {
        String str = this.userId;
        Prefs.putString("KEY_USER_ID", str);
        ToastUtil.showToast(this.activity, 2131886192);
        // The user id view shows a format resource filled with the id, and the status view gets a
        // fixed string resource.
        this.userIdView.setText(ColorNames.getString(2131887130, str));
        this.statusView.setText(2131887120);
        return Unit.INSTANCE;
    }
}
