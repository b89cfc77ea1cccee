/*
 * Reports one weight's download lifecycle to every listener registered in WeightListenerHub; on
 * start, failure and completion it calls onWeightUpdated with the same weight so listeners can
 * re-read its state. Completion first moves the downloaded file into place, so listeners notified
 * then see the final file.
 */
package app.weights.ui;

import app.io.FileUtils;
import app.weights.WeightDownloadListener;

import cn.garlavik.aq.module.weight.EngineWeight;

public final class WeightDownloadCallback implements WeightDownloadListener {
    public final EngineWeight weight;

    public WeightDownloadCallback(final EngineWeight weight) {
        this.weight = weight;
    }

    @Override
    public final void onStart() {
        for (final WeightListenerHub.WeightListener listener : WeightListenerHub.weightsList) {
            listener.onWeightUpdated(this.weight);
        }
    }

    @Override
    public final void onFailure() {
        for (final WeightListenerHub.WeightListener listener : WeightListenerHub.weightsList) {
            listener.onWeightUpdated(this.weight);
        }
    }

    @Override
    public final void onComplete() {
        final EngineWeight weight = this.weight;
        // Move the finished download to its target path unless a file is already there.
        if (FileUtils.fileExists(weight.getDownloadingPath()) && !FileUtils.fileExists(weight.getTargetPath())) {
            // When a target file already exists, the downloading file is left at its own path.
            FileUtils.renameFile(weight.getDownloadingPath(), weight.getTargetPath());
        }
        // Listeners run on whatever thread invokes this callback; WeightListFragment posts to the
        // UI thread itself.
        for (final WeightListenerHub.WeightListener listener : WeightListenerHub.weightsList) {
            listener.onWeightUpdated(weight);
        }
    }
}
