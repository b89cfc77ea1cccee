/*
 * Zero-argument callback that launches LoginRequestCoroutine in the activity's coroutine scope. It
 * passes along the cdkey, phone and the success and failure callbacks.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.base.BaseActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestAction extends Lambda implements Function0 {
  public final BaseActivity activity;
  public final String cdkey;
  public final String phone;
  public final Function0<Unit> onSuccess;
  public final Function0<Unit> onFailure;

  /**
   * The parameters require a PhoneNumberSaver and a ShowMessageAction, while the fields hold them
   * only as Function0.
   */
  public LoginRequestAction(BaseActivity activity, String cdkey, String phone, PhoneNumberSaver onSuccess, ShowMessageAction onFailure) {
    super(0);
    this.activity = activity;
    this.cdkey = cdkey;
    this.phone = phone;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  @Override
  public final Object invoke() {
    // The activity acts as the CoroutineScope. EmptyCoroutineContext adds nothing to its context.
    // With CoroutineStart.DEFAULT, launch only schedules the coroutine, so invoke returns before
    // the request completes.
    BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginRequestCoroutine(this.cdkey, this.phone, this.onSuccess, this.onFailure, null));
    return Unit.INSTANCE;
  }
}
