/*
 * Parses an HTML table from an OkHttp response into EngineWeight entries with source "LeelaZ",
 * caches them under CACHE_OFFICIAL_LEELA__WEIGHTS and passes them to onLoaded. No body, a non-2xx
 * status, an empty body or an exception while reading or parsing calls onEmpty, and a transport
 * error does too unless the call was canceled. The body is closed on every path that has one.
 */
package app.weights.ui;

import android.text.TextUtils;

import app.util2.CacheStore;

import cn.garlavik.aq.module.weight.EngineWeight;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LeelaListCallback implements Callback {
    public final Function0<Unit> onEmpty;
    public final Function1<List<? extends EngineWeight>, Unit> onLoaded;

    public LeelaListCallback(final Function0<Unit> onEmpty, final Function1<List<? extends EngineWeight>, Unit> onLoaded) {
        this.onEmpty = onEmpty;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ex, "e");
        // Canceling suppresses both callbacks.
        if (call.isCanceled()) {
            return;
        }
        this.onEmpty.invoke();
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        final ResponseBody body = response.body();
        if (body == null) {
            this.onEmpty.invoke();
            return;
        }
        if (!response.isSuccessful()) {
            body.close();
            this.onEmpty.invoke();
            return;
        }
        try {
            final String string = body.string();
            if (TextUtils.isEmpty(string)) {
                body.close();
                this.onEmpty.invoke();
                return;
            }
            final ArrayList<EngineWeight> list = new ArrayList<EngineWeight>();
            // One table row per network: column 1 is the name, 3 the download link, 5 the blocks.
            final Matcher matcher = Pattern.compile("<tr><td>(.*?)</td><td>(.*?)</td><td><a href=\"(.*?)\">(.*?)</a></td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td></tr>", 2).matcher(string);
            while (matcher.find()) {
                final EngineWeight task = new EngineWeight();
                task.setName(matcher.group(1));
                task.setSource("LeelaZ");
                task.setBlocks(matcher.group(5));
                // The captured href is appended to the site root unchanged, so it has to be
                // relative to that root.
                task.setUrl("https://zero.sjeng.org/" + matcher.group(3));
                task.setHomepage("https://zero.sjeng.org/");
                list.add(task);
            }
            // An empty table is not a failure: an empty list is cached and delivered. An exception
            // thrown by onLoaded also ends in onEmpty through the catch below.
            CacheStore.writeToCache("CACHE_OFFICIAL_LEELA__WEIGHTS", list);
            this.onLoaded.invoke(list);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            body.close();
            this.onEmpty.invoke();
            return;
        }
        catch (final Throwable t) {
            body.close();
            throw t;
        }
        body.close();
    }
}
