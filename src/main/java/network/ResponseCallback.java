/*
 * OkHttp callback that turns a response into a StringCallback result. It decodes the body with the
 * charset of the fetcher's parser, passes the text to parser.parse and delivers the outcome.
 * Cancelled calls report nothing. Network failures, empty bodies, empty text and exceptions during
 * reading, decoding or parsing all report onError, unless the callback is null.
 */
package network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseCallback implements Callback {

    public final StringFetcher fetcher;
    @Nullable public final StringCallback callback;

    public ResponseCallback(@NonNull StringFetcher fetcher, @Nullable StringCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (call.isCanceled()) return;
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ResponseBody body = response.body();
        if (body != null) {
            try {
                // Reading, decoding and parsing share one try block, so an exception from any of
                // them turns into onError.
                byte[] bytes = body.bytes();
                String string = new String(bytes, fetcher.parser.getCharset());
                // Empty text skips onSuccess and falls through to the onError at the end.
                if (!TextUtils.isEmpty(string) && callback != null) {
                    callback.onSuccess(fetcher.parser.parse(string));
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (callback != null) {
                    callback.onError();
                    return;
                }
            }
        }
        // Covers both a missing body and empty decoded text.
        if (callback != null) {
            callback.onError();
        }
    }
}
