/*
 * Checks that each of the two OpenSDK callback activities, when started with a response intent,
 * puts that response into its WxSubjects subject and then finishes. fromWeChat turns a response
 * into such an intent and first asserts that the app declares the target activity. The test then
 * runs each activity through Robolectric's full create-to-resume lifecycle and reads the subject's
 * current value, so an activity must publish during that lifecycle for the asserts to see it.
 */
package cn.garlavik.aq.pro.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wechat.WxSubjects;

// J20 WeChat callbacks: WeChat answers a login or a payment by starting these activities; each hands
// the OpenSDK's answer on to its subject and closes
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The intent WeChat sends back, to the caller's package's wxapi.WXEntryActivity (or
     * WXPayEntryActivity), which must resolve: the response's fields, command type and the SDK's
     * checksum over content, version and package.
     */
    private static Intent fromWeChat(Class<?> activity, BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into this bundle, which is merged into the intent
        // below for the activity to read back.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=test";
        int sdkVersion = 0x27000D00;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The component is the app's own package plus ".wxapi." plus the class's simple name, for
        // example <package>.wxapi.WXPayEntryActivity, so an activity placed in any other package
        // is not reached.
        Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi." + activity.getSimpleName());
        // A null resolve means the manifest does not declare the activity, and the test stops here
        // before trying to build it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
    }

    @Test
    public void loginAndPaymentAnswersAreHandedOn() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "auth-code";
        auth.state = "login";
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).setup().get();
        // The subject holds a BaseResp, hence the cast; finding the code set above shows that the
        // intent's fields were parsed and published during setup.
        assertEquals("auth-code", ((SendAuth.Resp) WxSubjects.authSubject.getValue()).code);
        // isFinishing is true once the activity has called finish during setup.
        assertTrue(login.isFinishing());

        PayResp pay = new PayResp();
        // A cancelled payment makes the check cover a non-zero error code passing through, not
        // only the success value.
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        pay.prepayId = "prepay-1";
        WXPayEntryActivity payment = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).setup().get();
        assertEquals("prepay-1", ((PayResp) WxSubjects.paySubject.getValue()).prepayId);
        // errCode is declared on BaseResp, so no cast is needed here.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, WxSubjects.paySubject.getValue().errCode);
        assertTrue(payment.isFinishing());
    }
}
