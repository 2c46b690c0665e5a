/*
 * Tells ListAdapter how alarm lists differ: rows match by position, count as changed when the
 * items are unequal, and a changed row gets AlarmsChangePayload.None instead of a null payload.
 */
package ru.bravania.alarmwidget.configuration.toggle.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl

class AlarmsDiffUtil : DiffUtil.ItemCallback<ItemAlarmImpl>() {

    override fun areItemsTheSame(oldItem: ItemAlarmImpl, newItem: ItemAlarmImpl): Boolean =
        oldItem.position == newItem.position

    override fun areContentsTheSame(oldItem: ItemAlarmImpl, newItem: ItemAlarmImpl): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ItemAlarmImpl, newItem: ItemAlarmImpl): Any? =
        AlarmsChangePayload.None

}
