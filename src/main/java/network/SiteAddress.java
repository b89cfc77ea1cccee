/*
 * The setting that sends every request meant for a Go site to another server: the system property
 * "site.base" (for example a local test server's "http://localhost:8080"). When it is set, a site
 * address such as https://www.foxwq.com/qipu/index/p/1.html becomes
 * <site.base>/www.foxwq.com/qipu/index/p/1.html, so one server can answer for every site by the
 * first path segment. When it is unset, addresses are used as written.
 */
package network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SiteAddress implements Interceptor {

    public static final String PROPERTY = "site.base";

    public static final SiteAddress interceptor = new SiteAddress();

    @NonNull
    public static String resolve(@NonNull String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url.startsWith(base)) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        String rest = parsed.encodedPath() + (parsed.encodedQuery() != null ? "?" + parsed.encodedQuery() : "");
        return base + "/" + parsed.host() + rest;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = resolve(request.url().toString());
        if (!url.equals(request.url().toString())) {
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
