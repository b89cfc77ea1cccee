package app.base;

import T6.L;
import T6.b0_2;
import T6.o0_2;
import T6.y_2;

import Y6.n_2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.hjq.language.MultiLanguages;

import java.util.ArrayList;

import x6.l_2;

public abstract class BaseActivity extends h.h_2 implements y_2 {
    public static final int DEFAULT_FLAG = 0;
    public boolean isDestroyed;
    public boolean isImmersive;
    public Context baseContext;
    public ProgressDialog progressDialog;
    public final Y6.c_2 scope;
    public final ArrayList<ActivityModule<? extends FragmentArgs>> modules = new ArrayList<>();
    public K6.a_2<l_2> onResumeAction = EmptyResumeCallback.INSTANCE;
    public K6.a_2<l_2> onPauseAction = EmptyPauseCallback.INSTANCE;
    public K6.a_2<l_2> onFinishAction = EmptyFinishCallback.INSTANCE;

    public BaseActivity() {
        B6.f_2 job = new o0_2(null);
        Z6.c_2 defaultDispatcher = L.a;
        B6.a_2 mainDispatcher = n_2.a;
        L6.j_2.f(mainDispatcher, "context");
        B6.f_2 context = job;
        if (mainDispatcher != B6.h_2.a) {
            context = mainDispatcher.k(job, B6.g_2.a);
        }
        this.scope = new Y6.c_2(context);
    }

    public static void showSimpleDialog(BaseActivity activity, int messageRes, K6.a_2 onOkClick) {
        activity.showDialogWithResId(messageRes, NoOpCancelAction.INSTANCE, onOkClick);
    }

    public static void showTitledDialog(BaseActivity activity, String title, K6.a_2 onOkClick) {
        activity.getClass();
        NoOpDismissAction noOpDismissAction = NoOpDismissAction.INSTANCE;
        L6.j_2.f(noOpDismissAction, "onCancelClick");
        activity.showDialog(title, null, activity.getString(2131886418), activity.getString(2131886373), noOpDismissAction, onOkClick);
    }

    public final void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = this.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
        }
        this.progressDialog = null;
    }

    public final void setFullScreen(boolean fullScreen) {
        if (this.isImmersive != fullScreen) {
            this.isImmersive = fullScreen;
            if (fullScreen) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                if (Build.VERSION.SDK_INT >= 28) {
                    O.l_2.d(attributes);
                }
                // FLAG_FULLSCREEN
                attributes.flags |= 1024;
                getWindow().setAttributes(attributes);
                com.gyf.immersionbar.g_2 immersionBar = com.gyf.immersionbar.g_2.m(this);
                immersionBar.getClass();
                immersionBar.h = new com.gyf.immersionbar.c_2();
                immersionBar.l = 0;
                immersionBar.h.a = 0;
                int navigationColor = F.a_2.b(immersionBar.a, 2131099684);
                com.gyf.immersionbar.c_2 barParams = immersionBar.h;
                barParams.b = navigationColor;
                immersionBar.g(true);
                immersionBar.e();
                return;
            }
            WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
            windowAttributes.flags &= ~1024;
            getWindow().setAttributes(windowAttributes);
            applyDefaultStatusBar();
        }
    }

    public void applyDefaultStatusBar() {
        com.gyf.immersionbar.g_2 immersionBar = com.gyf.immersionbar.g_2.m(this);
        immersionBar.getClass();
        immersionBar.h = new com.gyf.immersionbar.c_2();
        immersionBar.l = 0;
        com.gyf.immersionbar.c_2 barParams = immersionBar.h;
        barParams.m = true;
        immersionBar.l = 4;
        immersionBar.k(true);
        int statusBarColor = F.a_2.b(immersionBar.a, 2131099787);
        com.gyf.immersionbar.c_2 statusParams = immersionBar.h;
        statusParams.a = statusBarColor;
        int navigationColor = F.a_2.b(immersionBar.a, 2131099684);
        com.gyf.immersionbar.c_2 navigationParams = immersionBar.h;
        navigationParams.b = navigationColor;
        immersionBar.g(true);
        immersionBar.e();
    }

    public final androidx.appcompat.app.b_2 showDialogWithResIds(int titleRes, int positiveRes, K6.a_2<l_2> onCancelClick, K6.a_2<l_2> onOkClick) {
        L6.j_2.f(onCancelClick, "onCancelClick");
        return showDialog(getString(titleRes), null, getString(positiveRes), getString(2131886373), onCancelClick, onOkClick);
    }

    public final androidx.appcompat.app.b_2 showDialogWithResId(int titleRes, K6.a_2<l_2> onCancelClick, K6.a_2<l_2> onOkClick) {
        L6.j_2.f(onCancelClick, "onCancelClick");
        return showDialog(getString(titleRes), null, getString(2131886418), getString(2131886373), onCancelClick, onOkClick);
    }

    public final androidx.appcompat.app.b_2 showDialog(String title, String message, String positiveText, String negativeText, K6.a_2<l_2> onCancelClick, K6.a_2<l_2> onOkClick) {
        L6.j_2.f(onCancelClick, "onCancelClick");
        L6.j_2.f(onOkClick, "onOkClick");
        androidx.appcompat.app.b_2.a_2 builder = new e5.b_2(this);
        AlertController.b_2 params = builder.a;
        View titleView = LayoutInflater.from(params.a).inflate(2131493105, null);
        ((TextView) titleView.findViewById(2131296555)).setText(title);
        params.e = titleView;
        params.f = message;
        if (positiveText == null) {
            positiveText = getString(2131886418);
            L6.j_2.e(positiveText, "getString(...)");
        }
        params.g = positiveText;
        params.h = new OkClickListener(onOkClick);
        if (negativeText == null) {
            negativeText = getString(2131886373);
            L6.j_2.e(negativeText, "getString(...)");
        }
        params.k = negativeText;
        params.l = new CancelClickListener(onCancelClick);
        return builder.b();
    }

    public final androidx.appcompat.app.b_2 showMessageDialog(String title, String positiveText) {
        androidx.appcompat.app.b_2.a_2 builder = new e5.b_2(this);
        AlertController.b_2 params = builder.a;
        View titleView = LayoutInflater.from(params.a).inflate(2131493105, null);
        ((TextView) titleView.findViewById(2131296555)).setText(title);
        params.e = titleView;
        params.f = null;
        if (positiveText == null) {
            positiveText = getString(2131886418);
            L6.j_2.e(positiveText, "getString(...)");
        }
        params.g = positiveText;
        params.h = new EmptyClickListener();
        return builder.b();
    }

    public final void showMessageDialogWithResId(int titleRes) {
        showMessageDialog(getString(titleRes), getString(2131886418));
    }

    public final ProgressDialog showProgressDialog() {
        return showProgressDialogWithMessage(getString(2131886664), true);
    }

    public final ProgressDialog showProgressDialogWithResId(int messageRes) {
        return showProgressDialogWithMessage(getString(messageRes), false);
    }

    public final ProgressDialog showProgressDialogWithMessage(String message, boolean cancelable) {
        ProgressDialog dialog = this.progressDialog;
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            this.progressDialog = dialog;
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context newBase) {
        L6.j_2.f(newBase, "newBase");
        this.baseContext = newBase;
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    @Override // android.content.Context, android.content.ContextWrapper
    public final Resources getResources() {
        Resources resources = super.getResources();
        L6.j_2.e(resources, "getResources(...)");
        // Caps the font scale at 1.15
        if (resources.getConfiguration().fontScale > 1.15f) {
            resources.getConfiguration().fontScale = 1.15f;
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public final B6.f_2 j() {
        return this.scope.a;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onActivityResultModule(requestCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.isDestroyed = false;
        applyDefaultStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
        dismissProgressDialog();
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onDestroyModule();
        }
        b0_2 job = this.scope.a.K(b0_2.a_2.a);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this).toString());
        }
        job.b(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        K6.a_2<l_2> pauseAction = this.onPauseAction;
        if (pauseAction != null) {
            pauseAction.invoke();
        }
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.getClass();
        }
        if (isFinishing()) {
            K6.a_2<l_2> finishAction = this.onFinishAction;
            if (finishAction != null) {
                finishAction.invoke();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        K6.a_2<l_2> resumeAction = this.onResumeAction;
        if (resumeAction != null) {
            resumeAction.invoke();
        }
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onResumeModule();
        }
    }
}
