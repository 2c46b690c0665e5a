package ru.bravania.app.feature.alarmsettings.model

// days is a bit mask, one bit per weekday starting with Monday (1) up to Sunday (0x40)
internal data class AlarmEditVM(
        val hour: Int,
        val minute: Int,
        val days: Int
) {
    /**
     * True when any bit of flag is set in days, e.g. days 0x41 has Monday and Sunday.
     */
    fun hasFlag(flag: Int): Boolean = 0 != (days and flag)
    val hasMonday: Boolean get() = hasFlag(1)
    val hasTuesday: Boolean get() = hasFlag(2)
    val hasWednesday: Boolean get() = hasFlag(4)
    val hasThursday: Boolean get() = hasFlag(8)
    val hasFriday: Boolean get() = hasFlag(0x10)
    val hasSaturday: Boolean get() = hasFlag(0x20)
    val hasSunday: Boolean get() = hasFlag(0x40)
}
