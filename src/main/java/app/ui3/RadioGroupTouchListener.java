/*
 * Makes a touch on one RadioButton select it alone within a MultiLineRadioGroup, including buttons
 * nested one level inside child layouts.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import cn.garlavik.aq.view.MultiLineRadioGroup;

public final class RadioGroupTouchListener implements View.OnTouchListener {
  public final MultiLineRadioGroup group;
  public final RadioButton button;
  
  public RadioGroupTouchListener(MultiLineRadioGroup group, RadioButton button) {
    this.group = group;
    this.button = button;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    var value = MultiLineRadioGroup.DEFAULT_VALUE;
    MultiLineRadioGroup radioGroup = this.group;
    RadioButton radioButton = this.button;
    
    // Acts as a null check, throwing before any button state changes if the group is null.
    radioGroup.getClass();
    radioButton.setChecked(true);
    int childCount = radioGroup.getChildCount();
    
    // Uncheck every other radio button, including those nested one level deep
    for (int i = 0; i < childCount; i++) {
      View child = radioGroup.getChildAt(i);
      if (child instanceof RadioButton && child != radioButton) {
        ((RadioButton) child).setChecked(false);
      } else if (child instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) child;
        int nestedCount = viewGroup.getChildCount();
        
        for (int j = 0; j < nestedCount; j++) {
          View nested = viewGroup.getChildAt(j);
          if (nested instanceof RadioButton) {
            CompoundButton nestedButton = (RadioButton) nested;
            if (nestedButton != radioButton)
              nestedButton.setChecked(false);
          }
        }
      }
    }
    
    // Records the selection in the group after the manual unchecking.
    radioGroup.check(radioButton.getId());
    // Returning true consumes the touch, so the button's own touch handling does not run.
    return true;
  }
}
