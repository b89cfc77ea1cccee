package app.weights.ui;

import app.util2.CacheStore;
import app.weights.keys.WeightKeys;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.garlavik.aq.module.weight.EngineWeight;
import cn.garlavik.aq.module.weight.LeelaWeight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LeelaWeightQueryListener extends FindListener<LeelaWeight> {
    public final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded;
    public final K6.a_2<x6.l_2> onFailed;

    public LeelaWeightQueryListener(final K6.a_2<x6.l_2> onFailed, final K6.l_2<List<? extends EngineWeight>, x6.l_2> onLoaded) {
        super();
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void done(final List<LeelaWeight> list, final BmobException ex) {
        if (list == null || ex != null) {
            this.onFailed.invoke();
            return;
        }
        final Iterable<LeelaWeight> iterable = list;
        final Collection<EngineWeight> list2 = new ArrayList<EngineWeight>();
        final Iterator<LeelaWeight> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            final EngineWeight engineWeight = (EngineWeight)WeightKeys.store.get(EngineWeight.class, WeightKeys.keyOf(iterator.next()));
            if (engineWeight != null) {
                list2.add(engineWeight);
            }
        }
        final List distinct = y6.p_2.Q(list2);
        CacheStore.put("CACHE_RECOMMEND_LEELA_WEIGHTS", new ArrayList<EngineWeight>((Collection<? extends EngineWeight>)distinct));
        this.onLoaded.invoke(distinct);
    }
}
