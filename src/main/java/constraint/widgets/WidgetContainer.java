/*
 * Keeps the child list of a container widget. reset clears the list before resetting the widget
 * itself. addToSystem adds the container first and then each child to the same system.
 * updateHierarchy recurses only into children that are containers themselves.
 */
package constraint.widgets;

import com.google.android.gms.internal.ads.oM;

import java.util.ArrayList;

public class WidgetContainer extends ConstraintWidget {
  public ArrayList<ConstraintWidget> children = new ArrayList<ConstraintWidget>();

  @Override
  public void reset() {
    children.clear();
    super.reset();
  }

  @Override
  public final void addToSystem(oM system) {
    super.addToSystem(system);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      widget.addToSystem(system);
    }
  }

  public void updateHierarchy() {
    if (children == null) {
      return;
    }
    for (int i = 0, count = children.size(); i < count; i++) {
      ConstraintWidget widget = children.get(i);
      if (widget instanceof WidgetContainer) {
        ((WidgetContainer) widget).updateHierarchy();
      }
    }
  }
}
