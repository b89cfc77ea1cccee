package app.list;

public interface EditableList extends SelectableList {
    boolean isExpanded();

    boolean isLoadable();

    void clearSelection();

    boolean hasSelection();
    
    void select(int position);
    
    int getCount();

    ListItemState getCurrentState();
}
