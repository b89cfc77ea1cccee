/*
 * Builds an OkHttpClient with default builder settings on each invoke. Its single instance backs
 * DownloadTask's lazily created shared client.
 */
package download;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class DefaultClientFactory extends Lambda implements Function0 {

    public static final DefaultClientFactory INSTANCE = new DefaultClientFactory(0);

    public DefaultClientFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new OkHttpClient.Builder().build();
    }
}
