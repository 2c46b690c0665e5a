/*
 * Editable alarm time with a weekday bit mask, Monday 1 up to Sunday 0x40; a mask of 0 makes
 * repeat false.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmEditable(
        val hour: Int,
        val minute: Int,
        val days: Int = 0,
        val enabled: Boolean = true
) {
    val repeat: Boolean get() = days != 0
    /**
     * True when any bit of daysFlag is set in days: days 0x11 with flag 0x10 gives true.
     */
    fun hasFlag(daysFlag: Int): Boolean = (daysFlag and days) != 0
    val hasMonday: Boolean get() = hasFlag(1)
    val hasTuesday: Boolean get() = hasFlag(2)
    val hasWednesday: Boolean get() = hasFlag(4)
    val hasThursday: Boolean get() = hasFlag(8)
    val hasFriday: Boolean get() = hasFlag(0x10)
    val hasSaturday: Boolean get() = hasFlag(0x20)
    val hasSunday: Boolean get() = hasFlag(0x40)
}
