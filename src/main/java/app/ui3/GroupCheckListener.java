/*
 * Forwards each radio check change to GroupButtonView.onRadioChecked for the stored view, ignoring
 * the group argument.
 */
package app.ui3;

import android.widget.RadioGroup;

import cn.garlavik.aq.view.GroupButtonView;

public final class GroupCheckListener implements RadioGroup.OnCheckedChangeListener {
  public final GroupButtonView groupView;
  
  public GroupCheckListener(GroupButtonView groupView) {
    this.groupView = groupView;
  }
  
  @Override
  public final void onCheckedChanged(RadioGroup group, int id) {
    GroupButtonView.onRadioChecked(groupView, id);
  }
}
