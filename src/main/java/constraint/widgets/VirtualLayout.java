/*
 * Sizes the children of a helper widget through a measurer, and holds the widget's padding,
 * measured size and update flags. measureChild reuses one measure object for every call. It fills
 * in the requested behaviors and sizes, hands the object to the measurer, then copies the measured
 * size and baseline back onto the child. invalidateChildren flags each non-null entry of the
 * widgets array as invalid.
 */
package constraint.widgets;

import androidx.constraintlayout.widget.ConstraintLayout;
import measuring.BasicMeasure;

public class VirtualLayout extends HelperWidget {
  // 填充
  public int paddingLeft = 0;
  public int paddingTop = 0;
  public int paddingRight = 0;
  public int paddingBottom = 0;

  public int measuredWidth = 0;
  public int measuredHeight = 0;

  public boolean needsUpdate = false;

  public int minContentWidth = 0;
  public int minContentHeight = 0;

  // BasicMeasure
  public final BasicMeasure.Measure measure = new BasicMeasure.Measure();
  public BasicMeasure.Measurer measurer = null;

  public final void measureChild(ConstraintWidget child, DimensionBehavior horizontalBehavior, int width, DimensionBehavior verticalBehavior, int height) {
    // 从父容器取得 measurer，直到取到或没有父容器为止
    while (measurer == null) {
      if (parent == null) {
        break;
      }
      // Parent must be a ConstraintWidgetContainer or the cast fails; once a non-null measurer is
      // found it stays cached here.
      measurer = ((ConstraintWidgetContainer) parent).measurer;
    }

    // Measure 对象参数设置
    measure.horizontalBehavior = horizontalBehavior;
    measure.verticalBehavior = verticalBehavior;
    measure.width = width;
    measure.height = height;

    // Measurer的调用和结果赋值
    ((ConstraintLayout.b_2) measurer).b(child, measure);

    // 一次性将测量结果应用回子组件
    child.setMeasuredWidth(measure.measuredWidth);
    child.setMeasuredHeight(measure.measuredHeight);
    child.hasBaseline = measure.hasBaseline;
    child.setBaselineDistance(measure.baselineDistance);
  }

  public void updateBounds(int left, int top, int right, int bottom) {
  }

  @Override
  public final void invalidateChildren() {
    for (int i = 0; i < widgetCount; i++) {
      ConstraintWidget child = widgets[i];
      if (child != null) {
        child.invalid = true;
      }
    }
  }
}
