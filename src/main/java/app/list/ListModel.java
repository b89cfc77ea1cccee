package app.list;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list that loads its items page by page (the cloud search's results). Its one foot item is
 * [state], the "load next page" row: it shows once the list is long enough to scroll, and when it
 * comes fully into view with no page loading (count 0), LoadMoreAdapter calls state.onRetry,
 * which asks [loadPage] for the next page. [shouldLoadAt] may ask for it earlier, at a row.
 */
public final class ListModel extends RealExtendableDataSource<Object> implements EditableList {
    public final ListItemState state;
    private final Function1 shouldLoadAt;

    public ListModel(Function1 shouldLoadAt, Function1<ListItemState, Unit> loadPage, int count) {
        super(new ArrayList<>());
        this.shouldLoadAt = shouldLoadAt;
        this.state = new ListItemState(count);
        this.state.onRetry = () -> loadPage.invoke(state);
        footItems.add(state);
    }

    /** Replaces the items with [list]. */
    public void setData(List<?> list, kotlin.jvm.functions.Function2<Object, Object, Boolean> sameItems,
                        kotlin.jvm.functions.Function2<Object, Object, Boolean> sameContents) {
        mergeSorted(list, sameItems, sameContents);
    }

    /** Adds a loaded page at the end. */
    public void submitItems(List<?> list) {
        addAll(list);
    }

    public void clear() {
        mergeSorted(new ArrayList<>(), null, null);
        state.loadingState.setValue(false);
    }

    /** The foot row is showing. */
    @Override
    public boolean isExpanded() {
        return Boolean.TRUE.equals(state.loadingState.getValue());
    }

    @Override
    public boolean isLoadable() {
        return !tailItems.isEmpty();
    }

    @Override
    public void showFootRow() {
        state.loadingState.setValue(true);
    }

    @Override
    public boolean isFootRowShown() {
        return isExpanded();
    }

    @Override
    public void select(int position) {
        if (Boolean.TRUE.equals(shouldLoadAt.invoke(position))) {
            state.onRetry.invoke();
        }
    }

    /** The foot row's position. */
    @Override
    public int getCount() {
        return getFirstIndex() + size();
    }

    @Override
    public ListItemState getCurrentState() {
        return state;
    }
}
