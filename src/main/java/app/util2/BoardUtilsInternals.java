/*
 * The part of BoardUtils that is Google Mobile Ads' internal code merged into it: its
 * implementations of the internal interfaces P_2, GQ and nX (c destroys an internal um ad object;
 * d, g and r do nothing). No registry serves those internal classes and nothing in the app calls
 * these members, so this part stays out of the build (it is on the pom's staging list).
 * Also here, moved out of BoardUtils so its serialize/deserialize and preference helpers compile:
 * createEngine, which builds the engine clients (app.engine LocalLeelaClient, KataEngineClient,
 * app.engine2 RemoteLeelaClient, RemoteKataClient/RemoteKataEngine and the Local/Remote callbacks
 * of app.main) that are not in the build yet; its callers still name BoardUtils.createEngine and
 * it goes back there once those classes compile. And resolveResource, whose app.res
 * ResourceHolder/ResourceOptions/ResourceResolver exist nowhere in the tree (nothing calls it).
 */
package app.util2;

import com.google.android.gms.internal.ads.GQ;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.nX;
import com.google.android.gms.internal.ads.um;

import java.io.File;

import app.analyser.AnalyserConnection;
import app.base.BaseActivity;
import app.engine.LocalLeelaClient;
import app.engine.api.AnalysisEngine;
import app.engine.kata.KataEngineClient;
import app.engine2.RemoteLeelaClient;
import app.main.LocalKataCallback;
import app.main.LocalLeelaCallback;
import app.main.RemoteKataVipCallback;
import app.main.RemoteLeelaCallback;
import app.main.StoragePaths;
import app.res.ResourceHolder;
import app.res.ResourceOptions;
import app.res.lookup.ResourceResolver;
import cn.garlavik.aq.core.IConfig;
import cn.garlavik.aq.core.engine.kata.local.LocalKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataConfig;
import cn.garlavik.aq.core.engine.kata.remote.RemoteKataVIPConfig;
import cn.garlavik.aq.core.engine.leela.local.LocalLeelaConfig;
import cn.garlavik.aq.core.engine.leela.remote.RemoteLeelaConfig;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public class BoardUtilsInternals implements P_2, GQ, nX {

    @Override
    public void c(Object o) {
        ((um) o).destroy();
    }

    @Override
    public void d() {}

    @Override
    public void g() {}

    @Override
    public void r(Throwable e) {}

    /**
     * mask 的第 4 位置位时 options 取默认值 null
     */
    public static int resolveResource(ResourceHolder holder, Integer value, ResourceOptions options, int mask) {
        ResourceOptions actualOptions = (mask & 4) != 0 ? null : options;
        Intrinsics.checkNotNullParameter(holder, "<this>");
        return ResourceResolver.resolve(holder.source, null, value, actualOptions);
    }

    public static AnalysisEngine createEngine(BaseActivity activity, IConfig config, Function3 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return config instanceof LocalLeelaConfig
                ? new LocalLeelaClient(activity, (LocalLeelaConfig) config, ((File) StoragePaths.engineDir.getValue()).getAbsolutePath(),
                new LocalLeelaCallback(activity, config, callback))
                : config instanceof LocalKataConfig
                ? new KataEngineClient(activity, (LocalKataConfig) config, ((File) StoragePaths.engineDir.getValue()).getAbsolutePath(),
                new LocalKataCallback(activity, config, callback))
                : config instanceof RemoteLeelaConfig
                ? new RemoteLeelaClient((RemoteLeelaConfig) config, new RemoteLeelaCallback(activity, config, callback))
                : config instanceof RemoteKataConfig
                ? new RemoteKataClient((RemoteKataConfig) config, new AnalyserConnection(activity, config, callback))
                : config instanceof RemoteKataVIPConfig
                ? new RemoteKataEngine((RemoteKataVIPConfig) config, new RemoteKataVipCallback(activity, config, callback)) : null;
    }
}
