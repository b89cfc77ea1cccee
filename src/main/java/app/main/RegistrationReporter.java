/*
 * Formats a registration's expiry text and passes it, together with the registration's phone
 * number, user id and open id, to a four-string callback built from UserInfoViews. The activation
 * record comes from the ACTIVATE_AT file in the files directory and is cached in
 * RegistrationCache. The int argument and a long taken from that record go to formatExpireDate.
 */
package app.main;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import android.text.TextUtils;

import cn.garlavik.aq.AhQGoApplication;
import cn.garlavik.aq.module.game.segments.Registration;
import cn.garlavik.aq.module.game.segments.RegistrationState;

import java.io.File;

import app.io.ChineseNumerals;
import strings.StringTableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RegistrationReporter extends Lambda implements Function2 {
    public final Function4<String, String, String, String, Unit> reporter;

    public RegistrationReporter(UserInfoViews userInfoViews) {
        super(2);
        this.reporter = userInfoViews;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Registration registration = (Registration) obj;
        int iIntValue = ((Number) obj2).intValue();
        String activateAt;
        // Locking on RegistrationCache.INSTANCE makes the check, the file load and the read of
        // activateAt one step across threads. Once a non-empty value is cached, the file is not
        // read again.
        synchronized (RegistrationCache.INSTANCE) {
            // A missing file, a failed read or an empty cached value leaves activateAt empty, so
            // the next call tries the file again.
            if (TextUtils.isEmpty(RegistrationCache.activateAt)) {
                AhQGoApplication application = AhQGoApplication.instance;
                File filesDir = AhQGoApplication.ContextHolder.getContext().getFilesDir();
                File file = new File(filesDir, "ACTIVATE_AT");
                try {
                    if (file.exists()) {
                        RegistrationCache.activateAt = FilesKt.readText(file, Charsets.UTF_8);
                    }
                } catch (Exception e) {
                    // an unreadable file leaves the value unset
                }
            }
            activateAt = RegistrationCache.activateAt;
            if (activateAt == null) {
                activateAt = "";
            }
        }
        // An empty record gives 0 without calling lookup. Otherwise the looked-up text is split on
        // "|" and its third piece is parsed: for "a|b|c", "c" goes to ChineseNumerals.parseLong.
        // Fewer than three pieces passes null.
        long jParseLong = activateAt.length() == 0 ? 0L : ChineseNumerals.parseLong((String) CollectionsKt.getOrNull(StringsKt.split(StringTableKt.lookup(activateAt), new String[]{"|"}, false, 0), 2));
        RegistrationState.Companion.getClass();
        String strDescribe = RegistrationState.Companion.formatExpireDate(iIntValue, jParseLong);
        Function4<String, String, String, String, Unit> function4 = this.reporter;
        String phoneNumber = registration.getPhoneNumber();
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        String str = phoneNumber;
        String userId = registration.getUserId();
        if (userId == null) {
            userId = "";
        }
        String str2 = userId;
        String openId = registration.getOpenId();
        // A null phone number, user id or open id is passed as an empty string.
        function4.invoke(strDescribe, str, str2, openId == null ? "" : openId);
        return Unit.INSTANCE;
    }
}
