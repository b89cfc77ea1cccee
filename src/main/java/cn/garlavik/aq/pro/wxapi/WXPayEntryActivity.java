/*
 * Receives WeChat OpenSDK callbacks for payments, in the same way as the authorisation entry
 * activity. onCreate and onNewIntent feed the current intent to the shared WxApiHolder.api, which
 * then calls onResp or onReq. Every response is logged. A type-5 PayResp is handed to
 * WxSubjects.paySubject, and then the activity finishes.
 */
package cn.garlavik.aq.pro.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.util2.Format;

import wechat.WxApiHolder;
import wechat.WxSubjects;

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Without setIntent, getIntent below would still return the original intent, and the new
        // payment result would go unprocessed.
        setIntent(intent);

        IWXAPI wxapi = WxApiHolder.api;
        Intent intent2 = getIntent();
        wxapi.handleIntent(intent2, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs errCode, errStr and type for every response, including ones that are not forwarded.
        Log.e(WXPayEntryActivity.class.getSimpleName(), "onResp:" + resp.errCode + " " + resp.errStr + " " + resp.getType());
        if (resp.getType() == 5) {// 微信支付
            // The type check alone is not enough: the response must also be a PayResp before it
            // goes to paySubject.
            if (resp instanceof PayResp) {
                ((MutableLiveData) WxSubjects.paySubject).setValue(resp);
            }
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Only logs the request and leaves the activity open.
        Log.e(WXPayEntryActivity.class.getSimpleName(), "onReq:" + req.openId + " " + req.transaction);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getWindow().peekDecorView() != null) {
            Format.applyStatusBarStyle(this);
        }
    }
}
