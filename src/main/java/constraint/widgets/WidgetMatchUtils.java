/*
 * Pins a MATCH_PARENT widget to its container on any axis where the container is not WRAP_CONTENT.
 * For each such axis it makes solver variables for both edge anchors and fixes them to the margins
 * inside the container size. It then records resolution state 2, the offset and the size, raising
 * the size to the minimum when smaller.
 */
package constraint.widgets;

import constraint.widgets.ConstraintWidget.DimensionBehavior;
import solver.LinearSystem;

public final class WidgetMatchUtils {

  public static final boolean[] cachedFlags = new boolean[3];

  public static void applyMatchParent(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
    // 重置解析状态
    widget.horizontalResolution = -1;
    widget.verticalResolution = -1;

    DimensionBehavior containerHorizontal = container.dimensionBehaviors[0];
    DimensionBehavior containerVertical = container.dimensionBehaviors[1];
    DimensionBehavior widgetHorizontal = widget.dimensionBehaviors[0];
    DimensionBehavior widgetVertical = widget.dimensionBehaviors[1];

    if (containerHorizontal != DimensionBehavior.WRAP_CONTENT && widgetHorizontal == DimensionBehavior.MATCH_PARENT) {
      // 匹配父级水平尺寸
      ConstraintAnchor left = widget.left;
      int leftPos = left.margin;
      // Example: container width 400, left margin 10 and right margin 20 put the left edge at 10
      // and the right at 380, so the width is 370.
      int rightPos = container.getWidth() - widget.right.margin;

      left.solverVariable = system.createObjectVariable(left);
      widget.right.solverVariable = system.createObjectVariable(widget.right);
      system.addEquality(widget.left.solverVariable, leftPos);
      system.addEquality(widget.right.solverVariable, rightPos);

      widget.horizontalResolution = 2;
      widget.horizontalOffset = leftPos;
      widget.width = rightPos - leftPos;

      if (widget.width < widget.minWidth) {
        widget.width = widget.minWidth;
      }
    }

    if (containerVertical != DimensionBehavior.WRAP_CONTENT && widgetVertical == DimensionBehavior.MATCH_PARENT) {
      // 匹配父级垂直尺寸
      ConstraintAnchor top = widget.top;
      int topPos = top.margin;
      int bottomPos = container.getHeight() - widget.bottom.margin;

      top.solverVariable = system.createObjectVariable(top);
      widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
      system.addEquality(widget.top.solverVariable, topPos);
      system.addEquality(widget.bottom.solverVariable, bottomPos);

      // 如果有 baseline，同步位置
      if (widget.baselineDistance > 0 || widget.visibility == 8) {
        ConstraintAnchor baselineAnchor = widget.baseline;
        baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
        system.addEquality(widget.baseline.solverVariable, topPos + widget.baselineDistance);
      }

      widget.verticalResolution = 2;
      widget.verticalOffset = topPos;
      widget.height = bottomPos - topPos;

      if (widget.height < widget.minHeight) {
        widget.height = widget.minHeight;
      }
    }
  }

  public static final boolean hasFlag(int flags, int flag) {
    // True only when every bit of flag is set in flags; e.g. flags 6 with flag 2 is true, with
    // flag 3 false.
    return (flags & flag) == flag;
  }
}
