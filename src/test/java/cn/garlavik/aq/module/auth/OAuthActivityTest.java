package cn.garlavik.aq.module.auth;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20 OAuth link: the browser's authorisation callback link (scheme aq, host auth) opens the OAuth screen. */
@RunWith(RobolectricTestRunner.class)
public class OAuthActivityTest {

    @Test
    public void authLinkOpensTheOAuthScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aq://auth?code=0a1b2c&state=login"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(OAuthActivity.class.getName(), target.activityInfo.name);
        // it reads the code and state from the link as it starts
        Robolectric.buildActivity(OAuthActivity.class, link).setup();
    }
}
