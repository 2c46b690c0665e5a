/*
 * Contract for components that can start and stop holiday mode.
 */
package ru.bravania.app.holiday

interface CanShowHolidayMode {

    fun startHolidayMode()

    fun stopHolidayMode()
}
