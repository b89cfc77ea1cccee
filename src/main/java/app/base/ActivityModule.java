/*
 * Base for helpers attached to a BaseActivity: each constructor adds the module to the activity's
 * modules list. The activity, or a BaseFragment holding the module in its own list, then calls the
 * empty hook methods here on activity result, resume and destroy, and subclasses override the ones
 * they need.
 */
package app.base;

import android.content.Intent;

public abstract class ActivityModule<T extends FragmentArgs> {
    public final BaseActivity activity;
    public T state;

    @SuppressWarnings("unchecked")
    public ActivityModule(BaseActivity activity, FragmentArgs state) {
        this.activity = activity;
        // Unchecked cast: because of erasure, a state of the wrong FragmentArgs subtype fails only
        // where it is later used as a T.
        this.state = (T) state;
        // Throws NullPointerException for a null activity, before the module is registered.
        activity.getClass();
        activity.modules.add(this);
    }

    public final String[] getStringArray(int arrayRes) {
        return this.activity.getResources().getStringArray(arrayRes);
    }

    public void onActivityResultModule(int requestCode, Intent intent) {
    }

    public void onDestroyModule() {
    }

    public void onResumeModule() {
    }

    public final void runOnUiThread(Runnable runnable) {
        BaseActivity baseActivity = this.activity;
        // Drops the runnable once the activity's onDestroy has set isDestroyed.
        if (baseActivity != null && !baseActivity.isDestroyed) {
            baseActivity.runOnUiThread(runnable);
        }
    }

    /**
     * This constructor leaves state null.
     */
    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
        activity.getClass();
        activity.modules.add(this);
    }

    /** runOnUiThread under the name the duel screen's modules (app.board) call. */
    public final void runOnUi(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
