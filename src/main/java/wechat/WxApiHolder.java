package wechat;

/** The WeChat API object under the name its callers use (WeChatApi). */
public final class WxApiHolder extends WeChatApi {
    private WxApiHolder() {}
}
