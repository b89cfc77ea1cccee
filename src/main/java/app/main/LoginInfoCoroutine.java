/*
 * Coroutine body that hands the activity, the phone value and two callbacks to
 * SgfBoardLoader.launchEditor. One callback shows a toast and puts the dialog's title and message
 * views back to their logged-out text. The other only shows an error toast. The body never
 * suspends: invokeSuspend runs straight through and returns Unit.
 */
package app.main;

import android.widget.TextView;

import app.base.BaseActivity;
import app.util3.ColorNames;
import app.util3.Prefs;
import app.util3.ToastUtil;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine step of the login info dialog; {@link ResetLoginInfoAction} clears the stored user id.
 */
@DebugMetadata(c = "cn.garlavik.aq.module.common.DialogManager$showLoginInfoDialog$1$2",
    f = "DialogManager.kt",
    l = {},
    m = "invokeSuspend")
public final class LoginInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Captured values. create copies them into each fresh instance, so every run works on the same
  // activity, phone and views.
  public final BaseActivity activity;
  public final String phone;
  public final TextView titleView;
  public final TextView messageView;

  // Arity 2 matches invoke's scope and continuation arguments. completion is the continuation
  // resumed when the body finishes.
  public LoginInfoCoroutine(BaseActivity activity, String phone, TextView titleView, TextView messageView, Continuation<? super LoginInfoCoroutine> completion) {
    super(2, (Continuation) completion);
    this.activity = activity;
    this.phone = phone;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Each invoke builds a new instance through create and runs its body at once, with Unit as the
    // resume value.
    return ((LoginInfoCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new LoginInfoCoroutine(this.activity, this.phone, this.titleView, this.messageView, (Continuation) completion);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown before launchEditor is reached.
    ResultKt.throwOnFailure(object);
    // Which callback runs, and when, is decided inside launchEditor. This body only passes them
    // on, with an empty string as the third argument.
    SgfBoardLoader.launchEditor(this.activity, this.phone, "",
        new ResetLoginInfoAction(this.activity, this.titleView, this.messageView),
        new LoginErrorAction(this.activity));
    return Unit.INSTANCE;
  }

  public static final class ResetLoginInfoAction extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final TextView titleView;
    public final TextView messageView;

    public ResetLoginInfoAction(BaseActivity activity, TextView titleView, TextView messageView) {
      super(0);
      this.activity = activity;
      this.titleView = titleView;
      this.messageView = messageView;
    }

    @Override
    public final Object invoke() {
      // KEY_USER_ID is set to an empty string, which is the value WechatLoginAction tests to start
      // a fresh login. The next tap there goes down the authorization path.
      Prefs.putString("KEY_USER_ID", "");
      ToastUtil.showToast(this.activity, 2131887122);
      // The title text comes from ColorNames.getString with a resource id and an empty argument.
      // The message view is reset to a fixed string resource.
      String name = ColorNames.getString(2131887130, "");
      this.titleView.setText(name);
      this.messageView.setText(2131886190);
      return Unit.INSTANCE;
    }
  }

  public static final class LoginErrorAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public LoginErrorAction(BaseActivity activity) {
      super(0);
      this.activity = activity;
    }

    @Override
    public final Object invoke() {
      // Only a toast. The stored user id and both views stay unchanged.
      ToastUtil.showToast(this.activity, 2131887121);
      return Unit.INSTANCE;
    }
  }
}
