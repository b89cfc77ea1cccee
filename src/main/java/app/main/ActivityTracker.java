/*
 * Application-wide activity lifecycle listener with two jobs. It reports resume and pause to Umeng
 * analytics, and it counts started activities in one static counter. On the 0→1 and 1→0 changes of
 * that counter it dispatches foreground and background events to AppVisibilityObserver on
 * EventThread. The count is right only if every started activity is also stopped through this same
 * instance.
 */
package app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import dispatch.EventThread;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.AppVisibilityObserver;
import observer.ObserverDispatcher;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by every caller. For example, A starts (0→1, foreground sent), B starts
     * (1→2), A stops (2→1), then B stops (1→0, background sent).
     */
    public static int startedCount;
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            // Any throwable from the analytics call is caught and printed, so the lifecycle
            // callback itself never fails because of analytics.
            com.umeng.analytics.MobclickAgent.onPause(activity);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            com.umeng.analytics.MobclickAgent.onResume(activity);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The first started activity brings the app to the foreground
        if (startedCount == 0) {
            EventThread eventThread = EventThread.INSTANCE;
            ObserverDispatcher.dispatch(AppVisibilityObserver.class, eventThread, new ActivityStartedAction(activity));
        }
        // The count goes up only after the check, so the dispatch fires on the first start only
        // and not on later ones.
        startedCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The count goes down before the check, so the dispatch fires when the last started
        // activity stops.
        startedCount--;
        // The last stopped activity sends the app to the background
        if (startedCount == 0) {
            EventThread eventThread = EventThread.INSTANCE;
            ObserverDispatcher.dispatch(AppVisibilityObserver.class, eventThread, new ActivityStoppedAction(activity));
        }
    }
}
