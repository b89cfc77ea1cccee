/*
 * Click handler for the notice ticker: it looks up the notice now displayed, reports an analytics
 * event for it, and then acts by notice type. Type 0 opens the notice's link as a VIEW intent,
 * with an in-app web view as fallback. Type 2 opens a URI built from a fixed prefix plus the
 * schema, and type 3 shares through WeChatApi using the two '|' parts of the schema.
 * Features.isChinese() decides whether the Chinese or the English schema field is used.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.garlavik.aq.module.game.Notice;
import cn.garlavik.aq.module.web.WebViewActivity;
import cn.garlavik.aq.view.MyTextSwitcher;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.base.BaseActivity;
import kotlin.jvm.functions.Function1;
import app.main.EventTracker;
import app.util2.Features;

import wechat.WeChatApi;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

public final class NoticeClickHandler extends Lambda implements Function1 {
    public final BoardPresenter owner;

    public NoticeClickHandler(BoardPresenter boardPresenter) {
        super(1);
        this.owner = boardPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MyTextSwitcher) obj, "it");
        BoardPresenter boardPresenter = this.owner;
        ArrayList<Notice> notices = boardPresenter.notices;
        MyTextSwitcher noticeSwitcher = boardPresenter.noticeSwitcher;
        if (noticeSwitcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noticeSwitcher");
            throw null;
        }
        // getOrNull turns an out-of-range switcher position into null, so a click with no matching
        // notice does nothing, not even the event.
        Notice notice = (Notice) CollectionsKt.getOrNull(notices, noticeSwitcher.getCurrentPosition());
        if (notice != null) {
            EventTracker eventTracker = new EventTracker();
            eventTracker.eventName = "1026";
            eventTracker.addParam("type", String.valueOf(notice.getType()));
            // The event records the same locale-chosen schema that the action below uses,
            // converted by String.valueOf, so a null schema is sent as "null".
            eventTracker.addParam("scheme", String.valueOf(Features.isChinese() ? notice.getSchema() : notice.getSchemaEn()));
            eventTracker.report();
            int type = notice.getType();
            BaseActivity activity = boardPresenter.activity;
            // Types other than 0, 2 and 3 produce only the event.
            if (type != 0) {
                if (type != 2) {
                    // Entered when either schema field is filled, yet only the locale's field is
                    // split, so if that one is null both parts fall back to empty strings.
                    if (type == 3 && (!TextUtils.isEmpty(notice.getSchema()) || !TextUtils.isEmpty(notice.getSchemaEn()))) {
                        String schema = Features.isChinese() ? notice.getSchema() : notice.getSchemaEn();
                        // The schema holds two parts separated by '|'.
                        String str2;
                        if (schema == null || (str2 = (String) CollectionsKt.getOrNull(StringsKt.split(schema, new String[]{"|"}, false, 0), 0)) == null) {
                            str2 = "";
                        }
                        // For "a|b" the parts are "a" and "b"; for "a" the second part is missing
                        // and becomes "".
                        String str = "";
                        if (schema != null) {
                            String second = (String) CollectionsKt.getOrNull(StringsKt.split(schema, new String[]{"|"}, false, 0), 1);
                            if (second != null) {
                                str = second;
                            }
                        }
                        IWXAPI iwxapi = WeChatApi.api;
                        Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1829337599(...)");
                        WeChatApi.share(activity, str2, str);
                    }
                } else if (!TextUtils.isEmpty(notice.getSchema()) || !TextUtils.isEmpty(notice.getSchemaEn())) {
                    String schema2 = Features.isChinese() ? notice.getSchema() : notice.getSchemaEn();
                    Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1829337599(...)");
                    Intent intent = new Intent();
                    // A null schema is appended as an empty string, so the fixed prefix alone is
                    // still opened.
                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + (schema2 == null ? "" : schema2)));
                    // Any failure to start the activity, such as no app handling the URI, is
                    // swallowed, and the click does nothing further.
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            } else {
                boolean chinese = Features.isChinese();
                Intrinsics.checkNotNullExpressionValue(activity, "access$getMActivity$p$s1829337599(...)");
                if (chinese) {
                    String schema3 = notice.getSchema();
                    // Only the current locale's schema is checked here; if it is empty the click
                    // does nothing beyond the event.
                    if (!TextUtils.isEmpty(schema3)) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(schema3)));
                        } catch (Exception e2) {
                            // If starting the VIEW intent throws, the same string is opened in
                            // WebViewActivity instead.
                            WebViewActivity.WebViewLauncher.start(activity, "", schema3, false);
                        }
                    }
                } else {
                    String schemaEn = notice.getSchemaEn();
                    if (!TextUtils.isEmpty(schemaEn)) {
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(schemaEn)));
                        } catch (Exception e3) {
                            WebViewActivity.WebViewLauncher.start(activity, "", schemaEn, false);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
