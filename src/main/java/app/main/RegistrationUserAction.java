/*
 * Fills a Registration record with either the user id or the open id captured at construction and
 * pushes it to Bmob; the outcome goes through RegistrationUpdateListener to the given callbacks.
 */
package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RegistrationUserAction extends Lambda implements Function2 {
    public final String userId;
    public final String openId;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;

    public RegistrationUserAction(String userId, String openId, ActionWrapper onSuccess, LaunchJobAction onFailure) {
        super(2);
        this.userId = userId;
        this.openId = openId;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object registrationObj, Object index) {
        Registration it = (Registration) registrationObj;

        String userId = this.userId;
        // A non-empty user id wins, and the open id is left untouched. Otherwise a non-empty open
        // id sets only openId, while with both null or empty, userId and openId are both set to
        // "".
        if (userId != null && userId.length() != 0) {
            it.setUserId(userId);
        } else {
            String openId = this.openId;
            if (openId == null || openId.length() == 0) {
                openId = "";
                it.setUserId(openId);
            }

            it.setOpenId(openId);
        }

        it.update(it.getObjectId(), new RegistrationUpdateListener(this.onSuccess, this.onFailure));
        return Unit.INSTANCE;
    }
}
