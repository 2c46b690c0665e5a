/*
 * Holiday overlay states: UNDEFINED plus four lifecycle-like phases.
 */
package ru.bravania.app.holiday

enum class HolidayModeOverlayState {
    UNDEFINED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED
}
