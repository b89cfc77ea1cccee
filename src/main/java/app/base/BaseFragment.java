/*
 * Base fragment that keeps its root view across view re-creation and runs an onVisibleToUser hook
 * once per created view, the first time the fragment is truly visible. createView builds the view
 * only once, while setupView runs on every onCreateView. The activity field is set on attach only
 * when the host is a BaseActivity and cleared on detach. Resume, destroy and activity-result
 * callbacks are passed on to the modules list.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;
    public View rootView;
    public boolean pendingSetup;
    public final ArrayList<ActivityModule<? extends FragmentArgs>> modules = new ArrayList<>();

    public abstract View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onVisibleToUser() {
    }

    public abstract void setupView(View view);

    // True when this fragment and all of its parents are added, visible and resumed
    public final boolean isVisibleToUser() {
        if (!getUserVisibleHint() || isHidden() || !isResumed() || !isAdded()) {
            return false;
        }
        // Any hidden, paused, detached or hint-false ancestor makes the result false, e.g. a
        // resumed child inside a tab whose user-visible hint is false.
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (!parent.getUserVisibleHint() || parent.isHidden() || !parent.isResumed() || !parent.isAdded()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Either onResume or setUserVisibleHint may be the moment the fragment becomes visible;
        // pendingSetup lets the hook run only once per view creation.
        if (isVisibleToUser() && this.pendingSetup) {
            this.pendingSetup = false;
            onVisibleToUser();
        }
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onResumeModule();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (isVisibleToUser() && this.pendingSetup) {
            this.pendingSetup = false;
            onVisibleToUser();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onActivityResultModule(requestCode, intent);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Re-armed for every view creation, so onVisibleToUser runs again after the view comes
        // back.
        this.pendingSetup = true;
        View view = this.rootView;
        if (view == null) {
            this.rootView = createView(layoutInflater, viewGroup);
        } else {
            // A cached root still inside an old container is removed first, because a view can
            // have only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        // Runs on every onCreateView, including when the cached view is reused, so setupView must
        // allow being called more than once on the same view.
        setupView(this.rootView);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onDestroyModule();
        }
    }

    /** The view setup under the name some fragments give it; theirs passes setupView on to it. */
    public void initView(View view) {
    }
}
