/*
 * Groupie item for an alarm's expanded row; it inflates adapter_alarm_expanded and keeps the
 * AlarmVM it was built with.
 */
package ru.bravania.app.feature.alarmsettings.model

import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.ViewHolder

import ru.bravania.app.feature.alarmsettings.R

class AlarmExpandedItem(private val alarm: AlarmVM) : Item() {

    override fun bind(viewHolder: ViewHolder, position: Int) {

    }

    override fun getLayout(): Int = R.layout.adapter_alarm_expanded
}
