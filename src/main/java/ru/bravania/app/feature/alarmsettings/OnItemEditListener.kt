/*
 * Callbacks for in-row alarm edits: opening the time, switching repeat, and one method per weekday
 * toggle, so a handler knows the day from the method and gets only the row model.
 */
package ru.bravania.app.feature.alarmsettings

import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

interface OnItemEditListener {
    fun onItemTimeClick(item: AlarmViewModel)
    fun onItemRepeatToggle(item: AlarmViewModel)
    fun onItemMondayToggle(item: AlarmViewModel)
    fun onItemTuesdayToggle(item: AlarmViewModel)
    fun onItemWednesdayToggle(item: AlarmViewModel)
    fun onItemThursdayToggle(item: AlarmViewModel)
    fun onItemFridayToggle(item: AlarmViewModel)
    fun onItemSaturdayToggle(item: AlarmViewModel)
    fun onItemSundayToggle(item: AlarmViewModel)
}
