/*
 * Observable state for a list row: a count, visibility and loading flags, and a retry action. Only
 * the int constructor builds one, with both flags false and onRetry null.
 */
package app.list;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ListItemState {
    public MutableLiveData<Integer> countState;
    public MutableLiveData<Boolean> visibleState;
    public MutableLiveData<Boolean> loadingState;
    public Function0<Unit> onRetry;

    // Unusable; always throws.
    public ListItemState() {
        throw null;
    }

    public ListItemState(int i) {
        countState = new MutableLiveData<>(i);
        visibleState = new MutableLiveData<>(false);
        loadingState = new MutableLiveData<>(false);
    }
}
