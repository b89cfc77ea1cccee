/*
 * Handles a freshly fetched list of config entries. It sets two shared static flags to enabled and
 * ready, replaces the contents of the shared config list with the new entries, and writes that
 * list to the cache. It then either shows the update dialog or launches the patch-preload
 * coroutine in the activity's scope. onDone is not called here; it is only handed to that
 * coroutine.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.base.BaseActivity;
import app.util2.CacheStore;
import cn.garlavik.aq.module.common.ABConfig;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigListCallback extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Function0<Unit> onDone;

    public ConfigListCallback(BaseActivity baseActivity, Function0<Unit> function0) {
        super(1);
        this.activity = baseActivity;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        DeviceConfigHelper.enabled = true;
        ConfigStore.ready = true;
        CopyOnWriteArrayList<ABConfig> copyOnWriteArrayList = DeviceConfigHelper.configs;
        // Clear followed by addAll replaces the old entries rather than merging with them. An
        // empty input leaves the shared list empty, yet it is still marked ready.
        copyOnWriteArrayList.clear();
        copyOnWriteArrayList.addAll(list);
        // The whole shared list is cached right after the replace, so the cached copy matches this
        // fetch exactly.
        CacheStore.writeToCache("KEY_CONFIGS_V2", copyOnWriteArrayList);
        Iterator<ABConfig> it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ABConfig next = it.next();
            Intrinsics.checkNotNullParameter(next.toString(), "msg");
        }
        // areEqual against the literal "true" is null-safe. A missing NEED_UPDATE value, or any
        // other text, takes the else branch and loads.
        if (Intrinsics.areEqual(DeviceConfigHelper.getConfigValue2("NEED_UPDATE"), "true")) {
            DeviceConfigHelper.showDialog(this.activity);
        } else {
            BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatchPreloadCoroutine(this.activity, this.onDone, null));
        }
        return Unit.INSTANCE;
    }
}
