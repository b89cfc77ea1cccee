/*
 * Builds a segmented row of radio buttons from two '#'-separated styled attributes: content
 * supplies the labels and separator supplies the tags. In init the layout is inflated, then one
 * RadioButton per tag is added to the group, with its id equal to its index and the first one
 * checked. Callers register an OnTagCheckedListener to learn the tag of each newly checked button,
 * and they select or read buttons by tag through checkByTag and getCheckedRadioButtonTag.
 */
package cn.garlavik.aq.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.garlavik.aq.R

/**
 * 分组按钮控件
 */
class GroupButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val group: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group)!! }

    private var listener: OnTagCheckedListener? = null

    private val separator: String

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GroupButtonView)
        val content = a.getString(R.styleable.GroupButtonView_content) ?: "#"
        // A missing attribute defaults to "#", which splits to an empty array once trailing
        // empties are dropped, so no buttons are built.
        separator = a.getString(R.styleable.GroupButtonView_separator) ?: "#"
        a.recycle()

        View.inflate(context, R.layout.view_group_button, this)

        // 给每一个按钮赋值
        val texts = content.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // dropLastWhile removes only trailing empty pieces: "a#b#" gives [a, b], while leading or
        // inner empty pieces stay.
        val tags = separator.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // The button count comes from the tags, and texts is indexed by the same position, so
        // content needs at least as many parts as separator.
        for (i in tags.indices) {
            val button = View.inflate(context, R.layout.layout_rb_groupbtn, null) as RadioButton
            // With one or two tags the first button is styled left and the rest right; with more,
            // the buttons between the ends are styled middle.
            if (tags.size <= 2) {
                if (i == 0) {
                    button.setBackgroundResource(R.drawable.group_left_selector)
                    button.isChecked = true
                } else {
                    button.setBackgroundResource(R.drawable.group_right_selector)
                }
            } else {
                if (i == 0) {
                    button.setBackgroundResource(R.drawable.group_left_selector)
                    button.isChecked = true
                } else if (i == tags.size - 1) {
                    button.setBackgroundResource(R.drawable.group_right_selector)
                } else {
                    button.setBackgroundResource(R.drawable.group_middle_selector)
                }
            }
            // Ids run from 0 upward, and the checked-change callback finds the button through
            // them.
            button.id = i
            button.tag = tags[i]
            button.text = texts[i]
            group.addView(button)
        }
        // The listener only fires for the button that became checked, and it passes that button's
        // tag.
        group.setOnCheckedChangeListener { _, id ->
            val rb = findViewById<RadioButton>(id)!!
            if (rb.isChecked) {
                listener?.onTagChecked(group, rb.tag.toString())
            }
        }
    }

    fun interface OnTagCheckedListener {
        fun onTagChecked(group: RadioGroup, tag: String)
    }

    fun setOnCheckedChangeListener(listener: OnTagCheckedListener?) {
        this.listener = listener
    }

    fun checkByTag(tag: String) {
        // The tag must belong to an existing button, otherwise the !! throws.
        group.check(group.findViewWithTag<RadioButton>(tag)!!.id)
    }

    fun getCheckedRadioButtonTag(): String {
        // A checked button is required: with no checked button the id is -1, the lookup returns
        // null and the !! throws.
        return group.findViewById<RadioButton>(group.checkedRadioButtonId)!!.tag as String
    }
}
