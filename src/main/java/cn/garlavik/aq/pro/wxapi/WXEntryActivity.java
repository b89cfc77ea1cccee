/*
 * Receives WeChat OpenSDK callbacks for login authorisation. Both onCreate and onNewIntent pass
 * the current intent to the shared WxApiHolder.api. The SDK then calls onResp or onReq, each of
 * which closes the activity after handling. An authorisation response is handed to
 * WxSubjects.authSubject, where other code picks it up.
 */
package cn.garlavik.aq.pro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util2.Format;

import wechat.WxApiHolder;
import wechat.WxSubjects;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI wxapi = WxApiHolder.api;
        Intent intent = getIntent();
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first makes the getIntent call below return the new intent,
        // not the one that first started the activity.
        setIntent(intent);

        IWXAPI wxapi = WxApiHolder.api;
        Intent intent2 = getIntent();
        wxapi.handleIntent(intent2, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a type-1 response that is also a SendAuth.Resp is forwarded; any other response is
        // dropped.
        if (resp.getType() == 1) {// 微信授权
            if (resp instanceof SendAuth.Resp) {
                ((MutableLiveData) WxSubjects.authSubject).setValue(resp);
            }
        }
        // Runs for every response, forwarded or not, so the activity never stays on screen after a
        // callback.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e(WXEntryActivity.class.getSimpleName(), "onReq:" + req.openId + " " + req.transaction);
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the window has no decor view yet, the status bar styling is skipped.
        if (getWindow().peekDecorView() != null) {
            Format.applyStatusBarStyle(this);
        }
    }
}
