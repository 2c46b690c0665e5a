/*
 * Callback for a tap or a long press on an alarm row, given that row's model.
 */
package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

interface OnItemClickListener {
    fun onItemClick(item: AlarmViewModel)
    fun onItemLongClick(item: AlarmViewModel)
}
