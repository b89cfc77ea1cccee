/*
 * Forwards the first non-null WeChat answer on the auth or pay subject, picked by the callback's
 * pay flag, to its WxCallback.
 */
package app.wechat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import wechat.WxSubjects;

/** Listens for one WeChat answer and hands it to its WxCallback (see WxCallback.Registry). */
public final class WxCallbackWrapper implements Observer<BaseResp> {
    public final WxCallback callback;

    public WxCallbackWrapper(WxCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(BaseResp resp) {
        if (resp == null) {
            return;
        }
        LiveData<BaseResp> subject = callback.pay ? WxSubjects.paySubject : WxSubjects.authSubject;
        // Removed before delivery, so each wrapper hands on at most one answer.
        subject.removeObserver(this);
        callback.deliver(resp);
    }
}
