/*
 * Base for the per-constraint controllers. Each one picks the work spec ids it covers, registers
 * with a shared ConstraintTracker, and passes every tracked state to a callback, either as not met
 * or as a list of met ids. replaceWorkSpecs fills the id list, and while that list is empty
 * notifyCallback does nothing. New values arrive through onStateChanged, which caches them in
 * state before notifying.
 */
package app.work.constraint;

import app.work.common.Logger2;
import app.work.model.WorkSpecRecord;
import app.work.monitor.ConstraintListener;
import app.work.monitor.ConstraintsChecker;
import app.work.monitor.ConstraintsMetCallback;
import app.work.tracker.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ConstraintController<T> implements ConstraintListener<T> {

    public final ConstraintTracker<T> tracker;

    /**
     * Last value seen from the tracker. It is null until the first update, and a null state is
     * always reported as not met.
     */
    public T state;

    /**
     * While this is null no notification is sent. When it is set it must be a ConstraintsChecker,
     * because notifyCallback casts it to one.
     */
    public ControllerCallback callback;
    /**
     * Ids of the matching specs, rebuilt on every replaceWorkSpecs call; a spec that appears twice
     * in the input adds its id twice.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();


    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    // ConstraintListener
    @Override
    public final void onStateChanged(T state) {
        this.state = state;
        notifyCallback(this.callback, state);
    }

    public abstract boolean matchesWorkSpec(WorkSpecRecord workSpec);

    public abstract boolean isConstrained(T state);


    public final void replaceWorkSpecs(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            WorkSpecRecord workSpec = (WorkSpecRecord) it;
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching spec the controller detaches from the tracker. Otherwise it joins the
        // listener set under the tracker's lock, and only a listener that listeners.add reports as
        // newly added gets the current state through onStateChanged.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeController(this);
        } else {
            // The first registered listener reads the initial state and starts the tracker.
            synchronized (tracker.lock) {
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.readInitialState();
                        Logger2.get().warning(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    onStateChanged(tracker.currentState);
                }
            }
        }
        // Notify the callback with the current state.
        notifyCallback(this.callback, this.state);
    }

    /**
     * Notifies the callback of the current state.
     */
    public final void notifyCallback(ControllerCallback callback, T state) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) return;
        if (state == null || isConstrained(state)) {
            ((ConstraintsChecker) callback).onConstraintNotMet(matchingWorkSpecIds);
        } else {
            ConstraintsChecker checker = (ConstraintsChecker) callback;
            // Example: with ids a and b, where only a passes areConstraintsMet,
            // onAllConstraintsMet gets [a]; if none pass, it still gets an empty list.
            synchronized (checker.lock) {
                ArrayList<String> metIds = new ArrayList<>();
                for (String id : (ArrayList<String>) matchingWorkSpecIds) {
                    if (checker.areConstraintsMet(id)) {
                        Logger2.get().warning(ConstraintsChecker.TAG, "Constraints met for " + id);
                        metIds.add(id);
                    }
                }
                ConstraintsMetCallback metCallback = checker.callback;
                if (metCallback != null) {
                    metCallback.onAllConstraintsMet(metIds);
                }
            }
        }
    }

    public interface ControllerCallback {
    }

}
