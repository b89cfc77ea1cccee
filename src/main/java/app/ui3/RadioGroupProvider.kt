/*
 * Looks up the view with id rd on each call and casts it to RadioGroup, so a missing view or a
 * view of another type makes the call throw.
 */
package app.ui3

import cn.garlavik.aq.R

import android.view.View
import android.widget.RadioGroup
import cn.garlavik.aq.view.GroupButtonView

internal class RadioGroupProvider(private val view: GroupButtonView) : () -> RadioGroup {

    override fun invoke(): RadioGroup {
        return view.findViewById<View>(R.id.rd) as RadioGroup
    }
}
