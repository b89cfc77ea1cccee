/*
 * Fetches one page of SgfGame results for a keyword from an ItemSource and hands them to a
 * ListCallback. fetch first cancels any request this instance still has pending, so each instance
 * has at most one live call. If a system HTTP proxy is configured, or an interface named tun0 or
 * ppp0 exists, it reports an empty list and sends nothing. Otherwise it enqueues a request on the
 * shared client. The response bytes are decoded with the source's charset, parsed by parseItems
 * and delivered on OkHttp's callback thread.
 */
package network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import download.HttpClients;

public final class NetworkClients {

    public final ItemSource source;

    /**
     * The most recent call started by fetch. It is kept so that the next fetch can cancel it.
     */
    @Nullable
    public Call call;


    public NetworkClients(@NonNull ItemSource source) {
        this.source = source;
    }

    public final void fetch(final int page,
                            final @NonNull String keyword,
                            final @Nullable ListCallback callback) {
        // Cancelling here makes the old request end in onFailure, where its isCanceled check stops
        // it from reporting an error.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        String proxyHost = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port property becomes the sentinel -1. A value that is not a number makes
        // parseInt throw out of fetch.
        int proxyPort = Integer.parseInt(portStr == null ? "-1" : portStr);
        // The request goes out only when the host is empty or the port is absent. With a host and
        // a port such as "8080" both set, the else branch runs instead.
        if (TextUtils.isEmpty(proxyHost) || proxyPort == -1) {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                if (en != null) {
                    while (en.hasMoreElements()) {
                        NetworkInterface networkInterface = en.nextElement();
                        String name = networkInterface.getName();
                        // The first interface named tun0 or ppp0 ends fetch with an empty list and
                        // no request. A SocketException while listing interfaces is only logged,
                        // and the request then goes ahead.
                        if (Intrinsics.areEqual(name, "tun0") || Intrinsics.areEqual(name, "ppp0")) {
                            if (callback != null) {
                                callback.onSuccess(new ArrayList<>());
                            }
                            return;
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
            Request request = new Request.Builder()
                    .url(source.getPageUrl(page, keyword))
                    .addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows 7)")
                    .build();
            // Stored before enqueue so that a fetch made while this request is pending can cancel
            // it.
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Failures caused by cancel are dropped silently; all other failures report
                    // onError.
                    if (call.isCanceled()) return;
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // Reads the entire body into memory before it is decoded.
                        byte[] bytes = body.bytes();
                        try {
                            // An unknown charset name, or any exception thrown by parseItems,
                            // lands in the catch block and becomes onError.
                            String string = new String(bytes, source.getCharset());
                            if (!TextUtils.isEmpty(string) && callback != null) {
                                callback.onSuccess(source.parseItems(page, keyword, string));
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
                    // Reached when there is no body or the decoded text is empty, so both cases
                    // count as errors.
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        } else {
            // With a proxy host and port set, the caller gets an empty list.
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        }
    }

    /**
     * One client shared by every instance, so connection reuse and settings are common to all
     * fetches.
     */
    public static final OkHttpClient client = HttpClients.defaultClient.newBuilder().addInterceptor(SiteAddress.interceptor).build();
}
