/*
 * Listens to a lifecycle on behalf of one LiveData observer: on ON_DESTROY it detaches the
 * observer from the LiveData, then itself from the lifecycle that sent the event.
 */
package app.observe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Ties an observeForever observer to a lifecycle: it is removed when the lifecycle is destroyed
public final class ObserverWrapper<T> implements LifecycleEventObserver {
    public final LiveData<T> liveData;
    public final Observer<T> observer;

    /**
     * The constructor registers nothing; the caller must add this to the lifecycle.
     */
    public ObserverWrapper(LiveData<T> liveData, Observer<T> observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event leaves both registrations in place.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.liveData.removeObserver(this.observer);
            source.getLifecycle().removeObserver(this);
        }
    }
}
