/*
 * Holds the parser that ResponseCallback uses to decode and parse bodies, together with the most
 * recent call, which callers keep here.
 */
package network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class StringFetcher {

    public final Callback2 parser;

    @Nullable
    public Call call;


    public StringFetcher(@NonNull Callback2 parser) {
        this.parser = parser;
    }

    /**
     * Connects directly, ignoring any system proxy through both the explicit proxy and the
     * selector. Each call, from start to finish, must complete within 15 seconds.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .proxySelector(new NoProxySelector())
            .addInterceptor(SiteAddress.interceptor)
            .callTimeout(15000, TimeUnit.MILLISECONDS)
            .build();

}
