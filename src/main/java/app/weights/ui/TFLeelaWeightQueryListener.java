/*
 * Finishes the Bmob query that WeightListFragment issues for TFLeelaWeight records. Each record is
 * keyed by WeightKeys, the matching stored EngineWeight is collected, and the list is written to
 * CACHE_RECOMMEND_TFLEELA_WEIGHTS before onLoaded receives it, so the fragment's next setupView
 * starts from this result. A null list or a BmobException calls onFailed only.
 */
package app.weights.ui;

import app.util2.CacheStore;
import app.weights.keys.WeightKeys;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.module.weight.TFLeelaWeight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TFLeelaWeightQueryListener extends FindListener<TFLeelaWeight> {
    public final Function1<List<? extends EngineWeight>, Unit> onLoaded;
    public final Function0<Unit> onFailed;

    public TFLeelaWeightQueryListener(final Function0<Unit> onFailed, final Function1<List<? extends EngineWeight>, Unit> onLoaded) {
        super();
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void done(final List<TFLeelaWeight> list, final BmobException ex) {
        // A successful empty result is not a failure; it overwrites the cache with an empty list.
        if (list == null || ex != null) {
            this.onFailed.invoke();
            return;
        }
        final Iterable<TFLeelaWeight> iterable = list;
        final Collection<EngineWeight> list2 = new ArrayList<EngineWeight>();
        final Iterator<TFLeelaWeight> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Records with no stored EngineWeight are skipped, so the delivered list may be
            // shorter than the query result.
            final EngineWeight engineWeight = (EngineWeight)WeightKeys.store.get(EngineWeight.class, WeightKeys.keyOf(iterator.next()));
            if (engineWeight != null) {
                list2.add(engineWeight);
            }
        }
        // Copies the hits as they are, duplicates included; the cached ArrayList is a second,
        // separate copy.
        final List distinct = CollectionsKt.toList(list2);
        CacheStore.writeToCache("CACHE_RECOMMEND_TFLEELA_WEIGHTS", new ArrayList<EngineWeight>((Collection<? extends EngineWeight>)distinct));
        this.onLoaded.invoke(distinct);
    }
}
