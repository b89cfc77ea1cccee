/*
 * Shared base for the spinner's dropdown adapters: holds text colour, background resource, gravity
 * and the current selectedIndex, and renders each row as a TextView. Subclasses supply getCount,
 * getItem and getItemAt, and getView asks getItem for each row's data, so the subclass decides
 * which item a row shows. Row views are reused through a ViewHolder tag so the TextView is looked
 * up only once per inflated row.
 */
package app.spinner;

import cn.garlavik.aq.R;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

abstract public class SpinnerBaseAdapter<T> extends BaseAdapter {

  public static final class ViewHolder {
    public TextView textView;
  }

  public final SpinnerItem source;

  /**
   * Index in the full item list of the current selection; subclasses skip it in getItem, and the
   * item-click listener updates it.
   */
  public int selectedIndex;

  public final int backgroundRes;

  public final int textColor;

  public final SpinnerGravity gravity;

  public SpinnerBaseAdapter(
      int textColor,
      int backgroundRes,
      SpinnerItem s,
      SpinnerGravity gravity)
  {
    this.source = s;
    this.backgroundRes = backgroundRes;
    this.textColor = textColor;
    this.gravity = gravity;
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    TextView textView;
    Context context = parent.getContext();
    // A recycled row must carry the ViewHolder tag set on this branch, or the cast in the else
    // branch fails.
    if (view == null) {
      view = View.inflate(context, 2131493098, null);
      textView = view.findViewById(R.id.tv_tinted_spinner);
      textView.setBackground(
          androidx.core.content.ContextCompat.getDrawable(
              context, backgroundRes));

      ViewHolder h = new ViewHolder();
      h.textView = textView;
      view.setTag(h);
    } else {
      textView = ((ViewHolder) view.getTag()).textView;
    }

    Object data = getItem(position);
    // The row text is the item's toString, so a null item throws here.
    SpannableString s = new SpannableString(data.toString());
    textView.setText(s);
    textView.setTextColor(textColor);

    switch (gravity) {
      case START:
        textView.setGravity(Gravity.START);
        break;
      case END:
        textView.setGravity(Gravity.END);
        break;
      case CENTER:
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        break;
    }

    return view;
  }

  abstract public T getItemAt(int position);

}
