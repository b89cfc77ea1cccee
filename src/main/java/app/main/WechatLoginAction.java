/*
 * Click callback for the login control. With no stored user id and the WeChat app present, it
 * registers a result handler and sends a WeChat authorization request. Without the app it shows a
 * toast. With a stored user id it launches LoginInfoCoroutine in the activity's scope instead.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.widget.TextView;

import app.base.BaseActivity;
import app.util3.Prefs;
import app.util3.ToastUtil;
import app.wechat.WxApiHolder;
import app.wechat.WxCallback;
import app.wechat.WxCallbackWrapper;

import cn.garlavik.aq.module.settings.SettingsActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WechatLoginAction extends Lambda implements Function1 {
  public final BaseActivity activity;
  public final String cdkey;
  public final TextView titleView;
  public final TextView messageView;

  /**
   * The activity is taken as a SettingsActivity and stored as a BaseActivity.
   */
  public WechatLoginAction(TextView titleView, TextView messageView, SettingsActivity activity, String cdkey) {
    super(1);
    this.activity = activity;
    this.cdkey = cdkey;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  public final Object invoke(Object object) {
    TextView v = (TextView) object;
    String userId = Prefs.getString("KEY_USER_ID");
    // An empty KEY_USER_ID is the logged-out state. ResetLoginInfoAction writes exactly that
    // value.
    if (userId.length() == 0) {
      boolean wxAppInstalled = WxApiHolder.api.isWXAppInstalled();
      if (wxAppInstalled) {
        // The handler is registered before sendReq is called, so it is already in place when the
        // request is handed to WeChat.
        WxCallback.registry.register(
            new WxCallbackWrapper(
                new WxCallback(
                    new LoginResultHandler(this.titleView, this.messageView, this.activity, this.cdkey),
                    false
                )
            )
        );
        SendAuth.Req request = new SendAuth.Req();
        // The state string is sent with the request, and WeChat returns it unchanged in the
        // authorization response.
        request.scope = "snsapi_userinfo";
        request.state = "cn.garlavik.aq.pro.connector";
        WxApiHolder.api.sendReq(request);
      } else {
        ToastUtil.showToast(this.activity, 2131886634);
      }
    } else {
      // launch only schedules LoginInfoCoroutine, so invoke returns without waiting for it.
      BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginInfoCoroutine(this.activity, this.cdkey, this.titleView, this.messageView, null));
    }

    return Unit.INSTANCE;
  }
}
