/*
 * Shows the stored analysis tasks in a recycler and acts as the store's listener while alive.
 * onCreate loads the task list under the store's lock, fills the adapter, and then registers
 * itself. Each store callback posts a runnable to the UI thread, because the callbacks can arrive
 * from analysis threads. onConfigurationChanged adjusts the grid's column count for orientation.
 */
package cn.garlavik.aq.module.hawkeye;

import gtp.AnalyserConnection;

import app.base.BaseActivity;

import app.hawkeye.report.FinishActivityImageClick;
import app.hawkeye.report.FinishActivityTextClick;
import app.hawkeye.report.TaskListSetupLambda;
import app.hawkeye.report.RequestPermissionOnClick;

import app.list.ItemList;

import app.listener.RecyclerBinder;

import dispatch.AnalyseFinishedRunnable;
import dispatch.TaskUpdatedRunnable;

import callbacks.TaskFailedRunnable;

import app.engine.EngineConfigResolver;

import app.util3.Prefs;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.garlavik.aq.R;
import cn.garlavik.aq.view.RecyclerViewEx;

import extensions.ViewBinder;

import java.util.ArrayList;

public final class HawkEyeTasksActivity extends BaseActivity implements HawkEyeTaskStore.Listener {

    public final ItemList helper = EngineConfigResolver.createAdapter();
    public RecyclerViewEx recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawkeye_tasks);


        ViewBinder.onClick(findViewById(R.id.btn_back), new FinishActivityImageClick(this));
        ViewBinder.onClick(findViewById(R.id.tv_delete_all), new FinishActivityTextClick(this));
        ViewBinder.onClick(findViewById(R.id.btn_more), new RequestPermissionOnClick(this));

        recyclerView = findViewById(R.id.recycler);
        RecyclerBinder.bind(recyclerView, new TaskListSetupLambda(this));
        // With no item animator, the frequent task updates redraw rows without change animations.
        recyclerView.setItemAnimator(null);

        ArrayList<HawkEyeTask> tasks;
        // Locks the same object as saveTask and reloadTasks, so the empty check and the reload
        // cannot race a concurrent save.
        synchronized (HawkEyeTaskStore.instance) {
            tasks = HawkEyeTaskStore.tasks;
            if (tasks.isEmpty()) {
                HawkEyeTaskStore.instance.reloadTasks();
            }
        }
        helper.mergeSorted(tasks, null, null);
        // Registered only after the list is filled, so callbacks never arrive for an adapter that
        // has not been loaded yet.
        HawkEyeTaskStore.listener = HawkEyeTasksActivity.this;

        setImmersive(Prefs.sharedPreferences.getBoolean("KEY_HIDE_STATUS_BAR", false));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the static listener unconditionally.
        HawkEyeTaskStore.listener = null;
    }

    @Override
    public final void onTaskUpdated(HawkEyeTask task) {

        // The integer passed to each runnable is forwarded as given: 2 here and in
        // onAnalyseFinished, 1 in onTaskFailed.
        runOnUiThread(new TaskUpdatedRunnable(this, 2, task));
    }

    @Override
    public final void onAnalyseFinished(AnalyserConnection client, HawkEyeTask task) {

        runOnUiThread(new AnalyseFinishedRunnable(this, 2, task));
    }

    @Override
    public final void onTaskFailed(AnalyserConnection client, HawkEyeTask task) {

        runOnUiThread(new TaskFailedRunnable(this, 1, task));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        RecyclerViewEx recycler = recyclerView;

        RecyclerView.LayoutManager manager = recycler.getLayoutManager();
        // Any other layout manager type leaves the column count unchanged.
        StaggeredGridLayoutManager lm = manager instanceof StaggeredGridLayoutManager ? (StaggeredGridLayoutManager) manager : null;
        // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait and undefined orientations take the
        // else branch, which sets 3 columns where landscape sets 5.
        boolean landscape = newConfig.orientation == 2;

        // More columns in landscape than in portrait
        if (landscape) {
            if (lm != null)
                lm.setSpanCount(5);
        } else {
            if (lm != null)
                lm.setSpanCount(3);
        }
    }

}
