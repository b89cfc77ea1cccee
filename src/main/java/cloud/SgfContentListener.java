package cloud;

import network.StringCallback;

/**
 * Receives a downloaded game record's text (through ResponseCallback), or a failure.
 */
public interface SgfContentListener extends StringCallback {
    void onContentLoaded(String content);

    void onContentFailed();

    @Override
    default void onSuccess(String source) {
        onContentLoaded(source);
    }

    @Override
    default void onError() {
        onContentFailed();
    }
}
