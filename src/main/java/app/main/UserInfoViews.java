/*
 * Four-argument callback that takes the result of a user lookup, saves the user id and phone
 * number, and refreshes four text views with the expiry, user id, bind status and phone. The views
 * are captured once at construction, so each call rewrites the same widgets.
 */
package app.main;

import kotlin.text.Charsets;
import kotlin.io.FilesKt;
import android.widget.TextView;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.R;

import java.io.File;

import app.util3.ColorNames;
import app.util3.Prefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoViews extends Lambda<Unit> implements Function4<String, String, String, String, Unit> {
    public final TextView expiryView;
    public final TextView userIdView;
    public final TextView statusView;
    public final TextView phoneView;

    public UserInfoViews(TextView expiryView, TextView userIdView, TextView statusView, TextView phoneView) {
        super(4);
        this.expiryView = expiryView;
        this.userIdView = userIdView;
        this.statusView = statusView;
        this.phoneView = phoneView;
    }

    @Override
    public final Unit invoke(String expiry, String phone, String model, String userId) {
        Intrinsics.checkNotNullParameter(expiry, "expiry");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // Stored first because the user-id and status lines below read the value back from Prefs
        // rather than from the parameter.
        Prefs.putString("KEY_USER_ID", userId);
        RegistrationCache.phoneNumber = phone;
        FilesKt.writeText(new File(AhQGoApplication.ContextHolder.getContext().getFilesDir(), "PHONE_NUMBER"), phone, Charsets.UTF_8);
        expiryView.setText(ColorNames.getString(R.string.activate_at, expiry));
        userIdView.setText(ColorNames.getString(R.string.user_id_et, Prefs.getString("KEY_USER_ID")));
        // An empty stored id counts as unbound; any other id, e.g. "42", shows the bound status.
        statusView.setText(Prefs.getString("KEY_USER_ID").length() == 0 ? R.string.user_status_un_bind : R.string.user_status_bind);
        phoneView.setText(ColorNames.getString(R.string.str_phone_number, phone));
        return Unit.INSTANCE;
    }
}
