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

public final class LeelaListCallback implements Callback {
    public final K6.a_2<x6.l_2> onEmpty;
    public final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded;

    public LeelaListCallback(final K6.a_2<x6.l_2> onEmpty, final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded) {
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
            // One table row per network: column 1 is the name, 3 the download link, 5 the blocks.
            final Matcher matcher = Pattern.compile("<tr><td>(.*?)</td><td>(.*?)</td><td><a href=\"(.*?)\">(.*?)</a></td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td></tr>", 2).matcher(string);
            while (matcher.find()) {
                final EngineWeight task = new EngineWeight();
                task.setName(matcher.group(1));
                task.setSource("LeelaZ");
                task.setBlocks(matcher.group(5));
                task.setUrl("https://zero.sjeng.org/" + matcher.group(3));
                task.setHomepage("http://sai.unich.it/");
                list.add(task);
            }
            CacheStore.put("CACHE_OFFICIAL_LEELA__WEIGHTS", list);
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
