/*
 * Takes a Registration and an index, sets the stored phone number on the record and calls update
 * with the record's object id. PhoneUpdateListener receives the outcome and runs onSuccess or
 * onFailure.
 */
package app.main;

import cn.garlavik.aq.module.game.segments.Registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhoneRegistrationUpdater extends Lambda implements Function2 {
   public final String phone;
   public final Function0<Unit> onSuccess;
   public final Function0<Unit> onFailure;

   /**
    * Accepts a concrete CdkeyVerifier and LoginRequestAction but stores them as Function0. They
    * are only ever run through invoke.
    */
   public PhoneRegistrationUpdater(String phone, CdkeyVerifier onSuccess, LoginRequestAction onFailure) {
      super(2);
      this.phone = phone;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
   }

   @Override
   public final Object invoke(Object item, Object index) {
      Registration registration = (Registration)item;
      ((Number)index).intValue();
      Intrinsics.checkNotNullParameter(registration, "it");
      registration.setPhoneNumber(phone);
      // A fresh PhoneUpdateListener is made for each record, and each carries the same two
      // callbacks.
      registration.update(registration.getObjectId(), new PhoneUpdateListener(onSuccess, onFailure));

      return Unit.INSTANCE;
   }
}
