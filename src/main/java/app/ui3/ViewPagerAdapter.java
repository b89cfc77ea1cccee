/*
 * Shows a fixed list of pre-built views as pager pages. Each page's key object is the view itself,
 * so isViewFromObject compares by identity. instantiateItem adds the view at a position to the
 * container, and destroyItem removes the view at the same position.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapter extends PagerAdapter {
  public final List<View> views;
  
  /**
   * Stores the given list itself; later changes to it show up in getCount and page lookups.
   */
  public ViewPagerAdapter(ArrayList<View> views) {
    this.views = views;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Intrinsics.checkNotNullParameter(container, "container");
    Intrinsics.checkNotNullParameter(object, "object");
    // Removes by position from the list, not the passed object. The view must come out so a later
    // instantiateItem can add it again.
    container.removeView(this.views.get(position));
  }
  
  @Override
  public int getCount() {
    return this.views.size();
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Intrinsics.checkNotNullParameter(container, "container");
    container.addView(this.views.get(position));
    return this.views.get(position);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object) {
    Intrinsics.checkNotNullParameter(view, "arg0");
    Intrinsics.checkNotNullParameter(object, "arg1");
    return view == object;
  }

  /** The pages of a list built in Kotlin (the review report's tab pages). */
  public ViewPagerAdapter(List<View> views) {
    this.views = views;
  }
}
