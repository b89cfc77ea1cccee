/*
 * Admin screen for looking up activation registrations. onCreate binds back, title, submit and
 * query clicks, and keeps the input and checkbox in fields so those listeners can reach them. It
 * closes itself unless the "ADMIN" config value equals "true". The two static helpers take the
 * activity explicitly and write into the same result view. showRegistration renders a seven-line
 * record and remembers its activation code, and showQueryFailure replaces the text with a failure
 * message.
 */
package cn.garlavik.aq.module.admin;

import admin.AdminBackClickListener;
import admin.AdminTitleClickListener;
import admin.QueryClickListener;
import admin.SubmitClickListener;
import app.base.BaseActivity;
import app.util3.ColorNames;
import app.util3.Prefs;
import extensions.ViewBinder;
import kotlin.jvm.internal.Intrinsics;
import app.main.DeviceConfigHelper;
import app.sgf.source.CommandBuilder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.garlavik.aq.module.game.segments.Registration;
import cn.garlavik.aq.module.game.segments.RegistrationState;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 授权
 */
@SuppressLint("SetTextI18n")
public final class AdminActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public EditText inputView;

    /**
     * Never null. It starts empty and is reset to "" whenever a shown registration has no code.
     */
    public String activationCode = "";

    public CheckBox checkView;

    public static final void showQueryFailure(AdminActivity activity) {
        ((TextView) activity.findViewById(2131296718)).setText("查询失败！");
    }

    /**
     * period is used only to compute the expiry text, together with the activation time.
     */
    public static final void showRegistration(AdminActivity activity, Registration registration, int period) {
        String code = registration.getActivationCode();
        activity.activationCode = code != null ? code : "";
        RegistrationState.Companion companion = RegistrationState.Companion;
        long activateAt = registration.getActivateAt();
        String activateTime;
        // A positive value is formatted as epoch milliseconds in the device time zone. Zero or
        // negative means never activated and shows a string resource instead.
        if (activateAt > 0L) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            activateTime = format.format(activateAt);
            Intrinsics.checkNotNull(activateTime);
        } else {
            activateTime = ColorNames.getString(2131886629);
        }

        // These re-read the same registration values. They don't change what was computed above.
        companion = RegistrationState.Companion;
        activateAt = registration.getActivateAt();
        String expiry = companion.formatExpireDate(period, activateAt);
        TextView resultView = (TextView) activity.findViewById(2131296718);
        code = registration.getActivationCode();
        String model = registration.getModel();
        // The empty branch keeps a non-empty model. Null or "" becomes "未激活" ("not activated"),
        // and phone and WeChat ID below get "未绑定" ("not bound") the same way.
        if (model != null && model.length() != 0) {
            ;
        } else {
            model = "未激活";
        }

        String phoneNumber = registration.getPhoneNumber();
        if (phoneNumber != null && phoneNumber.length() != 0) {
            ;
        } else {
            phoneNumber = "未绑定";
        }

        String openId = registration.getOpenId();
        if (openId != null && openId.length() != 0) {
            ;
        } else {
            openId = "未绑定";
        }

        // Unlike the fields above, updatedAt gets no placeholder and is appended as returned.
        String updatedAt = registration.getUpdatedAt();
        // The lines come out in this order: code, model, phone, WeChat ID, activation time,
        // expiry, update time.
        StringBuilder builder = CommandBuilder.join("激活码:", code, "\n机型:", model, "\n手机号:");
        CommandBuilder.appendAll(builder, phoneNumber, "\n微信ID:", openId, "\n激活时间:");
        CommandBuilder.appendAll(builder, activateTime, "\n到期时间:", expiry, "\n更新时间:");
        String text = builder.append(updatedAt).toString();
        resultView.setText(text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492910);
        ViewBinder.onClick(findViewById(2131296388), new AdminBackClickListener(this));
        ViewBinder.onClick(findViewById(2131297260), new AdminTitleClickListener(this));
        inputView = findViewById(2131296326);
        checkView = findViewById(2131297002);
        ViewBinder.onClick(findViewById(2131297111), new SubmitClickListener(this));
        ViewBinder.onClick(findViewById(2131296798), new QueryClickListener(this));
        setFullScreen(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
        // This check runs after all views and listeners are bound. finish() only schedules
        // closing, so onCreate still completes before the screen goes away.
        if (!Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("ADMIN"), "true")) {
            finish();
        }
    }
}
