/*
 * Reads and writes the persisted holiday mode on/off flag.
 */
package ru.bravania.app.holiday.storage

interface HolidayModeStorage {
    fun isHolidayModeEnabled(): Boolean
    fun setHolidayModeEnabled(enabled: Boolean)
}
