/*
 * Base for the per-constraint controllers. Each one picks the work spec ids it covers, registers
 * with a shared ConstraintTracker, and passes every tracked state to a callback, either as not met
 * or as a list of met ids. replaceWorkSpecs fills the id list, and while that list is empty
 * notifyCallback does nothing. New values arrive through onStateChanged, which caches them in
 * state before notifying.
 */
package app.work.constraint;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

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
     * While this is null no notification is sent. When it is set it must be a WorkConstraintsTracker,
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
    public final void onConstraintChanged(T state) {
        this.state = state;
        notifyCallback(this.callback, state);
    }

    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    public abstract boolean isConstrained(T state);


    public final void replaceWorkSpecs(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            Object it = iterator.next();
            WorkSpec workSpec = (WorkSpec) it;
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching spec the controller detaches from the tracker. Otherwise it joins the
        // listener set under the tracker's lock, and only a listener that listeners.add reports as
        // newly added gets the current state through onStateChanged.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            // The first registered listener reads the initial state and starts the tracker.
            tracker.addListener(this);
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
            ((WorkConstraintsTracker) callback).onConstraintNotMet(matchingWorkSpecIds);
        } else {
            WorkConstraintsTracker checker = (WorkConstraintsTracker) callback;
            // Example: with ids a and b, where only a passes areConstraintsMet,
            // onAllConstraintsMet gets [a]; if none pass, it still gets an empty list.
            checker.onConstraintMet(matchingWorkSpecIds);
        }
    }

    public interface ControllerCallback {
    }

}
