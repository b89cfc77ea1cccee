/*
 * Adds position-based selection and enabled checks, item and field lookup, and a first index to
 * ItemList.
 */
package app.list;

public interface SelectableList extends ItemList {
    boolean isSelected(int position);
    
    boolean isEnabled(int position);
    
    int getSelectedCount();
    
    Object getItemAt(int position);
    
    Object getFieldAt(int position);
    
    int getFirstIndex();
}
