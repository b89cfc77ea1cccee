package app.wechat;

import androidx.lifecycle.MutableLiveData;

import app.login.LoginResult;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.jvm.functions.Function2;

import wechat.WxSubjects;

/**
 * Hands the next WeChat answer of a login (or, with pay, of a payment) to a handler as (kind,
 * result): 0 with a LoginResult (the user's WeChat id) when WeChat agreed, 1 when the user
 * cancelled, 2 for any other refusal. The answers come from the WeChat callback activities
 * through WxSubjects; the registry listens for one answer per registered callback.
 */
public final class WxCallback {
    public static final Registry registry = new Registry();

    public final Function2<Object, Object, Object> handler;
    public final boolean pay;

    @SuppressWarnings("unchecked")
    public WxCallback(Function2 handler, boolean pay) {
        this.handler = handler;
        this.pay = pay;
    }

    public void deliver(BaseResp resp) {
        int kind = resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 1 : 2;
        handler.invoke(kind, kind == 0 ? new LoginResult(resp.openId) : null);
    }

    public static final class Registry {
        private Registry() {}

        public void register(WxCallbackWrapper wrapper) {
            MutableLiveData<BaseResp> subject = (MutableLiveData<BaseResp>) (wrapper.callback.pay ? WxSubjects.paySubject : WxSubjects.authSubject);
            // the answer stored before this login is not this login's
            subject.setValue(null);
            subject.observeForever(wrapper);
        }
    }
}
