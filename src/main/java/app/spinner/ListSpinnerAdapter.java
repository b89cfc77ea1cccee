/*
 * Adapts a List to the spinner: getItemAt reads the full list, while getCount and getItem describe
 * the dropdown, which has one row fewer because the selected item is skipped.
 */
package app.spinner;

import java.util.List;

public final class ListSpinnerAdapter<T> extends SpinnerBaseAdapter {
  public final List<T> items;

  public ListSpinnerAdapter(List<T> items, int textColor, int backgroundSelector, SpinnerItem s, SpinnerGravity textGravity) {
    super(textColor, backgroundSelector, s, textGravity);
    this.items = items;
  }

  @Override
  public final T getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public final int getCount() {
    return (items.size() - 1);
  }

  /**
   * With items [a, b, c] and selectedIndex 1, row 0 gives a and row 1 gives c.
   */
  @Override
  public final T getItem(int position) {
    // The selected item is left out of the dropdown list.
    return position >= selectedIndex ? items.get(position + 1) : items.get(position);
  }
}
