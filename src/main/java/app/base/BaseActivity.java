/*
 * Shared screen base that runs a coroutine scope on a supervisor job plus the main dispatcher and
 * owns one reusable progress dialog. It builds confirm and message dialogs with a custom title
 * view and switches between the default and full-screen system-bar styling. Lifecycle callbacks
 * are passed on to the registered modules and to three replaceable callbacks for resume, pause and
 * finish. attachBaseContext records the app language so onResume can rebuild the screen after it
 * changes. onDestroy sets isDestroyed, dismisses the dialog, notifies the modules and cancels the
 * scope's job.
 */
package app.base;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.internal.MainDispatcherLoader;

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


import com.hjq.language.MultiLanguages;

import java.util.ArrayList;

import kotlin.Unit;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements CoroutineScope {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set false in onCreate and true in onDestroy; ActivityModule.runOnUiThread reads it.
     */
    public boolean isDestroyed;
    /**
     * Current full-screen state; setFullScreen acts only when asked for a different value.
     */
    public boolean isImmersive;
    public Context baseContext;
    /**
     * The single progress dialog shared by the showProgressDialog methods; null when none has been
     * built or after dismissProgressDialog.
     */
    public ProgressDialog progressDialog;
    public final kotlinx.coroutines.internal.ContextScope scope;
    /**
     * Filled by ActivityModule constructors and walked in onActivityResult, onPause, onResume and
     * onDestroy.
     */
    public final ArrayList<ActivityModule<? extends FragmentArgs>> modules = new ArrayList<>();
    /**
     * Each of the three callbacks starts as a do-nothing instance and is null-checked before it is
     * invoked, so assigning null turns it off.
     */
    public kotlin.jvm.functions.Function0<Unit> onResumeAction = EmptyResumeCallback.INSTANCE;
    public kotlin.jvm.functions.Function0<Unit> onPauseAction = EmptyPauseCallback.INSTANCE;
    public kotlin.jvm.functions.Function0<Unit> onFinishAction = EmptyFinishCallback.INSTANCE;

    public BaseActivity() {
        // A supervisor job keeps one failing child coroutine from cancelling its siblings;
        // onDestroy cancels this job and with it every coroutine in the scope.
        kotlin.coroutines.CoroutineContext job = SupervisorKt.SupervisorJob(null);
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        kotlin.coroutines.CoroutineContext mainDispatcher = MainDispatcherLoader.dispatcher;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainDispatcher, "context");
        kotlin.coroutines.CoroutineContext context = job;
        // Adding an empty context would change nothing, so in that case the job alone forms the
        // context.
        if (mainDispatcher != kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            context = job.plus(mainDispatcher);
        }
        this.scope = new kotlinx.coroutines.internal.ContextScope(context);
    }

    /**
     * Confirm dialog whose title comes from messageRes, with the default button texts and a cancel
     * action that does nothing.
     */
    public static void showSimpleDialog(BaseActivity activity, int messageRes, kotlin.jvm.functions.Function0 onOkClick) {
        activity.showDialogWithResId(messageRes, NoOpCancelAction.INSTANCE, onOkClick);
    }

    /**
     * Same confirm dialog as showSimpleDialog, but titled with a ready-made string.
     */
    public static void showTitledDialog(BaseActivity activity, String title, kotlin.jvm.functions.Function0 onOkClick) {
        activity.getClass();
        NoOpDismissAction noOpDismissAction = NoOpDismissAction.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noOpDismissAction, "onCancelClick");
        activity.showDialog(title, null, activity.getString(2131886418), activity.getString(2131886373), noOpDismissAction, onOkClick);
    }

    /**
     * Works when no dialog exists or it is already hidden; clearing the field means the next
     * showProgressDialog call builds a new dialog.
     */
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

    /**
     * Entering full screen lets the window extend into the display cutout on API 28 and later,
     * sets the full-screen window flag, gives the status bar color 0 (fully transparent in ARGB)
     * and keeps dark navigation icons. Leaving full screen clears the flag and restores
     * applyDefaultStatusBar.
     */
    public final void setFullScreen(boolean fullScreen) {
        // A repeat call with the current value is ignored, e.g. setFullScreen(true) twice changes
        // the window only once.
        if (this.isImmersive != fullScreen) {
            this.isImmersive = fullScreen;
            if (fullScreen) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                if (Build.VERSION.SDK_INT >= 28) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                // FLAG_FULLSCREEN
                attributes.flags |= 1024;
                getWindow().setAttributes(attributes);
                com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
                immersionBar.getClass();
                immersionBar.reset();
                immersionBar.getBarParams().statusBarColor = 0;
                int navigationColor = androidx.core.content.ContextCompat.getColor(this, 2131099684);
                com.gyf.immersionbar.BarParams barParams = immersionBar.getBarParams();
                barParams.navigationBarColor = navigationColor;
                immersionBar.navigationBarDarkIcon(true);
                immersionBar.init();
                return;
            }
            WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
            // Clears only the full-screen bit and keeps every other window flag.
            windowAttributes.flags &= ~1024;
            getWindow().setAttributes(windowAttributes);
            applyDefaultStatusBar();
        }
    }

    /**
     * Default styling: content fits the system windows, the status bar gets a resource color with
     * dark text, and the navigation bar gets its resource color with dark icons. Called from
     * onCreate and when full screen is left.
     */
    public void applyDefaultStatusBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.getClass();
        immersionBar.reset();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        int statusBarColor = androidx.core.content.ContextCompat.getColor(this, 2131099787);
        com.gyf.immersionbar.BarParams statusParams = immersionBar.getBarParams();
        statusParams.statusBarColor = statusBarColor;
        int navigationColor = androidx.core.content.ContextCompat.getColor(this, 2131099684);
        com.gyf.immersionbar.BarParams navigationParams = immersionBar.getBarParams();
        navigationParams.navigationBarColor = navigationColor;
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    /**
     * Confirm dialog with its title and positive text taken from resources, the default negative
     * text and no message.
     */
    public final androidx.appcompat.app.AlertDialog showDialogWithResIds(int titleRes, int positiveRes, kotlin.jvm.functions.Function0<Unit> onCancelClick, kotlin.jvm.functions.Function0<Unit> onOkClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        return showDialog(getString(titleRes), null, getString(positiveRes), getString(2131886373), onCancelClick, onOkClick);
    }

    /**
     * Like showDialogWithResIds, but both button texts are the defaults.
     */
    public final androidx.appcompat.app.AlertDialog showDialogWithResId(int titleRes, kotlin.jvm.functions.Function0<Unit> onCancelClick, kotlin.jvm.functions.Function0<Unit> onOkClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        return showDialog(getString(titleRes), null, getString(2131886418), getString(2131886373), onCancelClick, onOkClick);
    }

    /**
     * Builds and shows a dialog titled by an inflated custom view. A null positive or negative
     * text falls back to a default string. Each button runs its callback through OkClickListener
     * or CancelClickListener, and an AlertDialog button also closes the dialog.
     */
    public final androidx.appcompat.app.AlertDialog showDialog(String title, String message, String positiveText, String negativeText, kotlin.jvm.functions.Function0<Unit> onCancelClick, kotlin.jvm.functions.Function0<Unit> onOkClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
        View titleView = LayoutInflater.from(builder.getContext()).inflate(2131493105, null);
        ((TextView) titleView.findViewById(2131296555)).setText(title);
        builder.setCustomTitle(titleView);
        // The resource-based helpers pass a null message, so their dialogs show only the title and
        // the buttons.
        builder.setMessage(message);
        if (positiveText == null) {
            positiveText = getString(2131886418);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
        }
        builder.setPositiveButton(positiveText, new OkClickListener(onOkClick));
        if (negativeText == null) {
            negativeText = getString(2131886373);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
        }
        builder.setNegativeButton(negativeText, new CancelClickListener(onCancelClick));
        return builder.show();
    }

    /**
     * One-button dialog with no message; EmptyClickListener does nothing, so the button only
     * closes the dialog.
     */
    public final androidx.appcompat.app.AlertDialog showMessageDialog(String title, String positiveText) {
        androidx.appcompat.app.AlertDialog.Builder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
        View titleView = LayoutInflater.from(builder.getContext()).inflate(2131493105, null);
        ((TextView) titleView.findViewById(2131296555)).setText(title);
        builder.setCustomTitle(titleView);
        builder.setMessage(null);
        if (positiveText == null) {
            positiveText = getString(2131886418);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
        }
        builder.setPositiveButton(positiveText, new EmptyClickListener());
        return builder.show();
    }

    public final void showMessageDialogWithResId(int titleRes) {
        showMessageDialog(getString(titleRes), getString(2131886418));
    }

    /**
     * Default message, and cancelable, so the back button can close it; touching outside still
     * does not.
     */
    public final ProgressDialog showProgressDialog() {
        return showProgressDialogWithMessage(getString(2131886664), true);
    }

    /**
     * The message comes from a resource and the dialog cannot be cancelled by the user, so the
     * caller must close it with dismissProgressDialog.
     */
    public final ProgressDialog showProgressDialogWithResId(int messageRes) {
        return showProgressDialogWithMessage(getString(messageRes), false);
    }

    /**
     * Reuses the existing dialog: a second call while one is showing only updates its message and
     * cancelable flag instead of opening a second dialog.
     */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newBase, "newBase");
        this.baseContext = newBase;
        // Recorded from the unwrapped context so that onResume can compare it with the current app
        // language.
        this.language = MultiLanguages.getAppLanguage(newBase);
        // MultiLanguages.attach wraps the base context so that resources load in the chosen app
        // language.
        super.attachBaseContext(MultiLanguages.attach(newBase));
    }

    /** The app's language this screen was built in: chosen again on another screen, it is built anew (onResume). */
    private java.util.Locale language;

    @Override // android.content.Context, android.content.ContextWrapper
    public final Resources getResources() {
        Resources resources = super.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Caps the font scale at 1.15
        if (resources.getConfiguration().fontScale > 1.15f) {
            // Writing the capped value into the configuration and pushing it with
            // updateConfiguration makes later lookups use it, e.g. a system scale of 1.3 gives
            // text sized at 1.15, while 1.0 is left as it is.
            resources.getConfiguration().fontScale = 1.15f;
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        // Lets the activity itself serve as the scope, so coroutines launched on it use the
        // supervisor job and the main dispatcher.
        return this.scope.getCoroutineContext();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Modules receive only requestCode and the intent; resultCode is not passed on.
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
        // Set before the modules are notified, so UI work posted through
        // ActivityModule.runOnUiThread from here on is dropped.
        this.isDestroyed = true;
        dismissProgressDialog();
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onDestroyModule();
        }
        // The constructor always puts a job into the scope's context, so the exception branch is
        // not expected to run.
        Job job = this.scope.getCoroutineContext().get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + this).toString());
        }
        job.cancel(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pause callback runs on every pause; the finish callback runs only when this pause is
        // part of finishing the screen.
        kotlin.jvm.functions.Function0<Unit> pauseAction = this.onPauseAction;
        if (pauseAction != null) {
            pauseAction.invoke();
        }
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.getClass();
        }
        if (isFinishing()) {
            kotlin.jvm.functions.Function0<Unit> finishAction = this.onFinishAction;
            if (finishAction != null) {
                finishAction.invoke();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If another screen changed the app language since this one was attached, recreate()
        // rebuilds it in the new language; the rest of the resume steps still run on this
        // instance.
        if (!this.language.equals(MultiLanguages.getAppLanguage(this))) {
            recreate();
        }
        kotlin.jvm.functions.Function0<Unit> resumeAction = this.onResumeAction;
        if (resumeAction != null) {
            resumeAction.invoke();
        }
        // Modules resume after the screen's own resume callback.
        for (ActivityModule<? extends FragmentArgs> module : this.modules) {
            module.onResumeModule();
        }
    }

    /** Hides the status bar (immersive full screen) or shows it again: setFullScreen. */
    public final void setStatusBarHidden(boolean hidden) {
        setFullScreen(hidden);
    }

    /** The screens' setImmersive(hidden) is the status bar setting too (Activity's own only changes how notifications interrupt). */
    @Override
    public void setImmersive(boolean hidden) {
        setFullScreen(hidden);
    }
}
