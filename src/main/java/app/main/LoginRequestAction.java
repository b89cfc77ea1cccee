package app.main;

import app.base.BaseActivity;

import com.google.android.gms.internal.ads.qb;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestAction extends Lambda implements Function0 {
  public final BaseActivity activity;
  public final String cdkey;
  public final String phone;
  public final Function0<Unit> onSuccess;
  public final Function0<Unit> onFailure;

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
    qb.j(this.activity, null, new LoginRequestCoroutine(this.cdkey, this.phone, this.onSuccess, this.onFailure, null), 3);
    return Unit.INSTANCE;
  }
}
