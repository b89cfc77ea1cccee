/*
 * Builds two shared OkHttpClients once, during static initialization (apiClientLazy and its
 * ApiClientFactory are in HttpClientsInternals). Both clients have a 15-second call timeout and are pinned
 * to Proxy.NO_PROXY with a selector that yields only NO_PROXY. The second also gets a socket
 * factory backed by the platform's default X509 trust manager and an AllowAllHostnameVerifier.
 */
package download;

import kotlin.LazyKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HttpClients {
    public static final OkHttpClient defaultClient;
    public static final OkHttpClient trustAllClient;

    static {
        // 15000 ms bounds the whole call, so a call still running after 15 seconds in total is
        // aborted, not just one slow read.
        OkHttpClient.Builder callTimeout = new OkHttpClient.Builder().callTimeout(15000, TimeUnit.MILLISECONDS);
        Proxy proxy = Proxy.NO_PROXY;
        callTimeout.proxy(proxy);
        callTimeout.proxySelector(new ProxySelector() {
            @Override
            public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
            }

            @Override
            public List<Proxy> select(URI uri) {
                // Every URI maps to a list made only from NO_PROXY, and connectFailed ignores
                // failures, so no other route is ever offered.
                return CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(Proxy.NO_PROXY));
            }
        });
        defaultClient = callTimeout.build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.callTimeout(15000, TimeUnit.MILLISECONDS);
        builder.proxy(proxy);
        builder.proxySelector(new ProxySelector() {
            @Override
            public void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
            }

            @Override
            public List<Proxy> select(URI uri) {
                return CollectionsKt.toMutableList((Collection) CollectionsKt.listOf(Proxy.NO_PROXY));
            }
        });
        // Checks certificate chains against the platform's default trust store.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = null;
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            // If no X509 manager exists, sslSocketFactory is never called and the builder keeps
            // its own default.
            if (defaultTrustManager != null) {
                SSLContext instance = SSLContext.getInstance("TLS");
                instance.init(null, new X509TrustManager[]{defaultTrustManager}, new SecureRandom());
                SSLSocketFactory socketFactory = instance.getSocketFactory();
                builder.sslSocketFactory(socketFactory, defaultTrustManager);
            }
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
        }
        builder.hostnameVerifier(new AllowAllHostnameVerifier());
        trustAllClient = builder.build();
    }
}
