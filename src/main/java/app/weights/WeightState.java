package app.weights;

import java.util.ArrayList;
import java.util.List;

/**
 * Download state of one weight: its status and the parts being downloaded.
 */
public final class WeightState {
    public DownloadStatus status = DownloadStatus.DOWNLOADING;
    public final List<WeightItem> items = new ArrayList<>();
}
