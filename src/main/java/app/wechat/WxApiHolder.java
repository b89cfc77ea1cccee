package app.wechat;

/** The WeChat API object under the name the login action uses (wechat.WeChatApi). */
public final class WxApiHolder extends wechat.WeChatApi {
    private WxApiHolder() {}
}
