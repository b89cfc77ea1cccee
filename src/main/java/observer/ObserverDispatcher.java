package observer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Observers by the interface they implement. dispatch calls the action with each observer of that
 * interface on the given thread.
 */
public final class ObserverDispatcher {
    public static final Map<Class<?>, List<Object>> observers = new ConcurrentHashMap<>();

    public static <T> void dispatch(Class<T> type, Executor thread, Function1<? super T, ?> action) {
        List<Object> list = observers.get(type);
        if (list == null) {
            return;
        }
        for (Object observer : list) {
            thread.execute(() -> action.invoke(type.cast(observer)));
        }
    }
}
