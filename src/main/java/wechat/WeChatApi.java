package wechat;

import android.app.Activity;

import cn.garlavik.aq.AhQGoApplication;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object (the WeChat SDK's IWXAPI), registered under the app's WeChat
 * id, and the mini-program launch the notices and the menu use. Its callers reach it as
 * WeChatApi, WeChatHelper and WxApiHolder.
 */
public class WeChatApi {
    /** The app's WeChat id; like the code's other account ids it is not shipped. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final IWXAPI api = create();

    private static IWXAPI create() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AhQGoApplication.ContextHolder.getContext(), APP_ID, true);
        wxapi.registerApp(APP_ID);
        return wxapi;
    }

    /** Opens the WeChat mini program [id] at [path]. */
    public static void openMiniProgram(Activity activity, String id, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** A notice's mini-program link ("id|path"): opens it, as openMiniProgram. */
    public static void share(Activity activity, String id, String path) {
        openMiniProgram(activity, id, path);
    }
}
