/*
 * Wraps a ListAdapter for the spinner: getCount reports one row fewer and getItem skips the
 * selected item, while getItemAt reads the wrapped adapter directly.
 */
package app.spinner;

import android.widget.ListAdapter;

public final class ArrayAdapterWrapper extends SpinnerBaseAdapter {
  public final ListAdapter adapter;

  public ArrayAdapterWrapper(ListAdapter adapter, int textColor, int backgroundSelector, SpinnerItem s, SpinnerGravity textGravity) {
    super(textColor, backgroundSelector, s, textGravity);
    this.adapter = adapter;
  }

  @Override
  public final Object getItemAt(int position) {
    return adapter.getItem(position);
  }

  @Override
  public final int getCount() {
    return (adapter.getCount() - 1);
  }

  @Override
  public final Object getItem(int position) {
    // With selectedIndex 0, row 0 reads wrapped item 1, so the selected item never appears.
    return adapter.getItem(position >= selectedIndex ? position + 1 : position);
  }
}
