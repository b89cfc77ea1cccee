package app.list;

import K6.a_2;

import androidx.lifecycle.s_2;

import x6.l_2;

public final class ListItemState {
    public s_2<Integer> countState;
    public s_2<Boolean> visibleState;
    public s_2<Boolean> loadingState;
    public a_2<l_2> onRetry;

    // Unusable; always throws.
    public ListItemState() {
        throw null;
    }

    public ListItemState(int i) {}
}
