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

public final class KataListCallback implements Callback {
    public final K6.a_2<x6.l_2> onEmpty;
    public final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded;

    public KataListCallback(final K6.a_2<x6.l_2> onEmpty, final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded) {
        this.onEmpty = onEmpty;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        L6.j_2.f(call, "call");
        L6.j_2.f(ex, "e");
        if (call.isCanceled()) {
            return;
        }
        this.onEmpty.invoke();
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        L6.j_2.f(call, "call");
        L6.j_2.f(response, "response");
        final ResponseBody body = response.body();
        if (body == null) {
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
            final Matcher matcher = Pattern.compile("<td> <a href=\"(.*?)\">", 2).matcher(string);
            while (matcher.find()) {
                final String group = matcher.group(1);
                L6.j_2.c(group);
                if (!S6.o_2.O(group, ".gz")) {
                    continue;
                }
                // The file name is split on '-': part 1 holds the blocks, part 2 the network name.
                final List split = S6.s_2.p0(S6.s_2.x0(S6.s_2.v0(group), "."), new String[] { "-" });
                final EngineWeight task = new EngineWeight();
                task.setName((String)split.get(2));
                task.setSource("Kata");
                task.setBlocks((String)split.get(1));
                task.setUrl(group);
                task.setHomepage("https://katagotraining.org/networks/");
                list.add(task);
            }
            CacheStore.put("CACHE_OFFICIAL_KATA_WEIGHTS", list);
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
