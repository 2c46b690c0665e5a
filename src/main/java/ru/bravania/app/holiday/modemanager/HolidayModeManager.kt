/*
 * Exposes holiday mode availability and running state as streams, and toggles the running state.
 */
package ru.bravania.app.holiday.modemanager

import io.reactivex.Flowable

interface HolidayModeManager {
    fun getHolidayModeAvailable(): Flowable<Boolean>

    fun isHolidayModeRunning(): Flowable<Boolean>

    fun onToggleHolidayMode()
}
