/*
 * Groupie row that shows one AlarmVM's time, days and enabled state, and serves as the header of
 * an ExpandableGroup. setExpandableGroup stores the group, which must be set before bind. The
 * expand button toggles the group. While the group is expanded, the row hides both the days text
 * and the expand button. The row allows swipes to the left and to the right.
 */
package ru.bravania.app.feature.alarmsettings.model

import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import kotlinx.android.synthetic.main.adapter_alarm.view.*

import ru.bravania.app.feature.alarmsettings.R

class AlarmItem(private val alarm: AlarmVM) : Item(), ExpandableItem {

    lateinit private var expandableGroup: ExpandableGroup

    override fun bind(viewHolder: ViewHolder, position: Int) {
        viewHolder.containerView.timeView.text = alarm.time
        viewHolder.containerView.daysView.text = alarm.days
        viewHolder.containerView.timeView.isEnabled = alarm.enabled
        viewHolder.containerView.daysView.isEnabled = alarm.enabled
        viewHolder.containerView.switchView.isChecked = alarm.enabled
        // Applies the group's current state on every bind, so a recycled holder does not keep
        // another row's visibility.
        bindExpanded(viewHolder, expandableGroup.isExpanded)
        viewHolder.containerView.expandBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                expandableGroup.onToggleExpanded()
                // Updates this holder directly after the toggle, without waiting for the next
                // bind.
                this@AlarmItem.bindExpanded(viewHolder, this@AlarmItem.expandableGroup.isExpanded)
            }
        })
    }

    private fun bindExpanded(viewHolder: ViewHolder, expanded: Boolean) = with(viewHolder) {
        containerView.daysView.visibility = if (!expanded) View.VISIBLE else View.GONE
        containerView.expandBtn.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun getLayout(): Int = R.layout.adapter_alarm

    override fun getSwipeDirs(): Int = ItemTouchHelper.LEFT.or(ItemTouchHelper.RIGHT)

    fun toggle() {

    }


}
