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
        if (!this.J || r() || this.a < 7 || !q()) {
            return false;
        }
        for (Fragment parent = this.x; parent != null; parent = parent.x) {
            if (!parent.J || parent.r() || parent.a < 7 || !parent.q()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void A() {
        this.activity = null;
        this.F = true;
    }

    @Override
    public final void C() {
        this.F = true;
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.getClass();
        }
    }

    @Override
    public final void D() {
        this.F = true;
        if (isVisibleToUser() && this.pendingSetup) {
            this.pendingSetup = false;
            onVisibleToUser();
        }
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onResumeModule();
        }
    }

    @Override
    public final void O(boolean visible) {
        super.O(visible);
        if (isVisibleToUser() && this.pendingSetup) {
            this.pendingSetup = false;
            onVisibleToUser();
        }
    }

    @Override
    public final void u(int requestCode, int resultCode, Intent intent) {
        super.u(requestCode, resultCode, intent);
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onActivityResultModule(requestCode, intent);
        }
    }

    @Override
    public final void v(Context context) {
        super.v(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.pendingSetup = true;
        View view = this.rootView;
        if (view == null) {
            this.rootView = createView(layoutInflater, viewGroup);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        setupView(this.rootView);
        return this.rootView;
    }

    @Override
    public final void z() {
        this.F = true;
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onDestroyModule();
        }
    }
}
