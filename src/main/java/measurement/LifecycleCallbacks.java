/*
 * turns every activity lifecycle callback into a task queued on the service context. Only the
 * save-state callback waits for a result, and every other one returns as soon as its task is
 * queued.
 */
package measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ServiceContext context;

    public LifecycleCallbacks(ServiceContext serviceContext) {
        this.context = serviceContext;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityCreatedTask task = new ActivityCreatedTask(this, bundle, activity);
        this.context.enqueue(task);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ActivityDestroyedTask task = new ActivityDestroyedTask(this, activity);
        this.context.enqueue(task);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityPausedTask task = new ActivityPausedTask(this, activity);
        this.context.enqueue(task);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityResumedTask task = new ActivityResumedTask(this, activity);
        this.context.enqueue(task);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // a fresh receiver per call keeps one activity's reply from reaching another.
        BundleReceiver receiver = new BundleReceiver();
        ActivitySaveStateTask task = new ActivitySaveStateTask(this, activity, receiver);
        this.context.enqueue(task);
        // the calling thread blocks for at most 50 ms; if no reply comes by then, saved is null
        // and the outgoing bundle is left unchanged.
        Bundle saved = receiver.awaitBundle(50L);
        if (saved != null) {
            // putAll copies the reply's keys into the state the activity is saving, replacing any
            // keys of the same name.
            bundle.putAll(saved);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityStartedTask task = new ActivityStartedTask(this, activity);
        this.context.enqueue(task);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityStoppedTask task = new ActivityStoppedTask(this, activity);
        this.context.enqueue(task);
    }
}
