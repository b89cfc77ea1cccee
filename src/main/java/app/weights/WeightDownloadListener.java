package app.weights;

/**
 * Told when a weight's download starts, fails or completes.
 */
public interface WeightDownloadListener {
    void onStart();

    void onFailure();

    void onComplete();
}
