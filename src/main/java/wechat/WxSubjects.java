package wechat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat OpenSDK's answers as the callback activities (cn.garlavik.aq.pro.wxapi) hand them on:
 * a login's authorisation (SendAuth.Resp) and a payment's result (PayResp), for whoever observes them.
 */
public final class WxSubjects {
    private WxSubjects() {}

    public static final LiveData<BaseResp> authSubject = new MutableLiveData<>();

    public static final LiveData<BaseResp> paySubject = new MutableLiveData<>();
}
