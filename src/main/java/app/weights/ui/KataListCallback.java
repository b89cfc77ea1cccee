/*
 * Turns an OkHttp response holding an HTML listing into EngineWeight entries tagged "Kata", caches
 * them under CACHE_OFFICIAL_KATA_WEIGHTS and passes them to onLoaded. A transport error on a call
 * that was not canceled, a missing body, a non-2xx status, an empty body or any exception while
 * reading or parsing ends in onEmpty instead. The response body is closed on every path that
 * obtained one.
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
import kotlin.text.StringsKt;

public final class KataListCallback implements Callback {
    public final Function0<Unit> onEmpty;
    public final Function1<List<? extends EngineWeight>, Unit> onLoaded;

    public KataListCallback(final Function0<Unit> onEmpty, final Function1<List<? extends EngineWeight>, Unit> onLoaded) {
        this.onEmpty = onEmpty;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(ex, "e");
        // A canceled call reports to neither callback.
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
            // Reads the whole body into memory; an IOException here is caught below and becomes
            // onEmpty.
            final String string = body.string();
            if (TextUtils.isEmpty(string)) {
                body.close();
                this.onEmpty.invoke();
                return;
            }
            final ArrayList<EngineWeight> list = new ArrayList<EngineWeight>();
            // Flag 2 is Pattern.CASE_INSENSITIVE; the lazy group stops at the first closing quote,
            // so it captures just the href value.
            final Matcher matcher = Pattern.compile("<td> <a href=\"(.*?)\">", 2).matcher(string);
            while (matcher.find()) {
                final String group = matcher.group(1);
                Intrinsics.checkNotNull(group);
                // The .gz test is case-sensitive, and links without that ending are skipped.
                if (!StringsKt.endsWith(group, ".gz", false)) {
                    continue;
                }
                // The file name is split on '-': part 1 holds the blocks, part 2 the network name.
                final String fileName = StringsKt.substringAfterLast(group, "/", group);
                // For an href of nets/a-b10-net.bin.gz the file name is a-b10-net.bin.gz, dropping
                // the last extension gives a-b10-net.bin, and splitting yields blocks b10 and name
                // net.bin; fewer than three parts throws, and the whole list falls to onEmpty.
                final List split = StringsKt.split(StringsKt.substringBeforeLast(fileName, ".", fileName), new String[] { "-" }, false, 0);
                final EngineWeight task = new EngineWeight();
                task.setName((String)split.get(2));
                task.setSource("Kata");
                task.setBlocks((String)split.get(1));
                task.setUrl(group);
                task.setHomepage("https://katagotraining.org/networks/");
                list.add(task);
            }
            // A listing with no matching links still succeeds: an empty list is cached and
            // delivered. If onLoaded throws, the catch below also runs onEmpty.
            CacheStore.writeToCache("CACHE_OFFICIAL_KATA_WEIGHTS", list);
            this.onLoaded.invoke(list);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            body.close();
            this.onEmpty.invoke();
            return;
        }
        catch (final Throwable t) {
            // Errors are not swallowed: the body is closed and the throwable propagates to the
            // caller.
            body.close();
            throw t;
        }
        body.close();
    }
}
