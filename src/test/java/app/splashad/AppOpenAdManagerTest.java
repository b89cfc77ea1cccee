package app.splashad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.ifmvo.togetherad.core.listener.SplashListener;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app-open ad on the way from the splash: with no ad ready the splash goes on at once. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private final AtomicInteger next = new AtomicInteger();
    private final AtomicInteger failed = new AtomicInteger();
    private final SplashListener listener = new SplashListener() {
        @Override
        public void onAdFailed(String providerType, String failedMsg) {
            failed.incrementAndGet();
        }
    };

    @Before
    public void noAd() {
        AppOpenAdManager.loadedAd = null;
        AppOpenAdManager.isLoading = false;
        AppOpenAdManager.isShowing = false;
    }

    private void showIfReady(Activity activity) {
        AppOpenAdManager.showIfReady(activity, listener, () -> {
            next.incrementAndGet();
            return Unit.INSTANCE;
        });
    }

    @Test
    public void noAdReadyGoesOnAtOnceAndLoadsOneAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        showIfReady(activity);
        showIfReady(activity);
        assertEquals(2, next.get());
        ShadowLooper.idleMainLooper();
        // the second call found a load running and started none
        assertEquals(1, failed.get());
        assertFalse(AppOpenAdManager.isLoading);

        // a failed load lets the next call try again
        showIfReady(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(3, next.get());
        assertEquals(2, failed.get());
    }
}
