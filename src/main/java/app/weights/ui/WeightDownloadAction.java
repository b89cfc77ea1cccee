/*
 * Picks one of three paths on each press of a weight row's button, checked in order: delete,
 * suspend, start. download puts a new WeightState into WeightListenerHub.stateMap before the task
 * runs and ties the task's listener to a WeightDownloadCallback. The map entry is removed when the
 * task reports its result.
 */
package app.weights.ui;

import android.content.Context;
import android.widget.Button;

import app.base.BaseActivity;
import app.weights.DownloadStatus;
import app.weights.WeightItem;
import app.weights.WeightState;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.weight.EngineWeight;

import download.DownloadListener2;
import download.DownloadResult;
import download.DownloadTask;
import network.NetworkClients;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The action button of a weight row: a downloaded weight is offered for deletion, a running
 * download is suspended, and otherwise the weight is downloaded to its downloading path, with
 * progress kept in [WeightListenerHub.stateMap] and reported through [WeightDownloadCallback].
 */
public final class WeightDownloadAction extends Lambda implements kotlin.jvm.functions.Function1 {
    public final EngineWeight weight;
    public final WeightViewHolder holder;

    public WeightDownloadAction(EngineWeight weight, WeightViewHolder holder) {
        super(1);
        this.weight = weight;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        Button button = (Button) obj;
        Intrinsics.checkNotNullParameter(button, "it");
        // Cached weights take the delete path first, even when a state entry for them is still in
        // the map.
        if (weight.isCached()) {
            Context context = button.getContext();
            BaseActivity activity = (BaseActivity) context;
            String message = activity.getString(R.string.delete_weight, weight.getName());
            BaseActivity.showTitledDialog(activity, message, new ConfirmDeleteAction(weight, holder));
            return Unit.INSTANCE;
        }
        WeightState state = WeightListenerHub.stateMap.get(weight);
        // Suspending only sets each part's cancelled flag and leaves the entry in the map; with
        // status SUSPEND, the next press falls through to a fresh download.
        if (state != null && state.status == DownloadStatus.DOWNLOADING) {
            state.status = DownloadStatus.SUSPEND;
            for (WeightItem item : state.items) {
                item.task.download.cancelled.set(true);
            }
            holder.updateStatus(weight);
            return Unit.INSTANCE;
        }
        // Reached with no state or a suspended one; download puts a new entry in place of the old
        // one.
        download(weight);
        holder.updateStatus(weight);
        return Unit.INSTANCE;
    }

    /** Starts the download of a weight on the download pool. */
    public static void download(final EngineWeight weight) {
        final WeightDownloadCallback callback = new WeightDownloadCallback(weight);
        final DownloadTask task = new DownloadTask(weight.getUrl(), weight.getDownloadingPath(), NetworkClients.client);
        final WeightItem item = new WeightItem(task);
        final WeightState state = new WeightState();
        state.items.add(item);
        // Put before the task starts, so a press during the download finds DOWNLOADING and
        // suspends it.
        WeightListenerHub.stateMap.put(weight, state);
        task.listener = new DownloadListener2() {
            @Override
            public void onProgress(long downloaded, long total) {
                // A percentage of bytes: for example, 512 of 2048 gives 25.0, and a total of zero
                // or less gives 0.
                item.task.progress = total > 0 ? downloaded * 100f / total : 0f;
                // Progress goes out through onStart, the same call that is made once before the
                // task runs.
                callback.onStart();
            }

            @Override
            public void onResult(DownloadResult result) {
                // Removed on every result, so a later press on a weight that isn't cached starts a
                // new download.
                WeightListenerHub.stateMap.remove(weight);
                // State 3 is counted as complete, and every other state is reported as a failure.
                if (result.state == 3) {
                    callback.onComplete();
                } else {
                    callback.onFailure();
                }
            }
        };
        callback.onStart();
        // The task is run by its own executor.
        task.executor.execute(task);
    }
}
