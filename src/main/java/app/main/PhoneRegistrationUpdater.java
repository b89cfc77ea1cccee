package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import app.function.Function0;
import app.function.Function2;
import app.internal.Intrinsics;
import app.internal.LambdaBase;
import app.lang.Unit;

public final class PhoneRegistrationUpdater extends LambdaBase implements Function2 {
   public final String phone;
   public final Function0<Unit> onSuccess;
   public final Function0<Unit> onFailure;

   public PhoneRegistrationUpdater(String phone, CdkeyVerifier onSuccess, LoginRequestAction onFailure) {
      super(2);
      this.phone = phone;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public final Object invoke3(Object item, Object index) {
      Registration registration = (Registration)item;
      ((Number)index).intValue();
      Intrinsics.checkNotNullParameter(registration, "it");
      registration.setPhoneNumber(phone);
      registration.update(registration.getObjectId(), new PhoneUpdateListener(onSuccess, onFailure));

      return Unit.INSTANCE;
   }
}
