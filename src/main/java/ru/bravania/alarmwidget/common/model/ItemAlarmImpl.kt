/*
 * Immutable alarm entry holding hours and minutes as strings, per-day flags and an enabled state.
 */
package ru.bravania.alarmwidget.common.model

data class ItemAlarmImpl(
    val position: Int,
    val hours: String,
    val minutes: String,
    val days: List<ItemDay>,
    val alarmEnabled: Boolean,
): ItemAlarm() {
    /**
     * Set once at construction and declared outside the constructor, so it is left out of equals,
     * hashCode and copy; an empty or all-unchecked days list gives false.
     */
    val repeat = days.any { it.checked }
}
