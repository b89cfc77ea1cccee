/*
 * Adds expansion, loading, footer-row, single-selection, count and current-state operations to a
 * selectable list.
 */
package app.list;

public interface EditableList extends SelectableList {
    boolean isExpanded();

    boolean isLoadable();

    void showFootRow();

    boolean isFootRowShown();
    
    void select(int position);
    
    int getCount();

    ListItemState getCurrentState();
}
