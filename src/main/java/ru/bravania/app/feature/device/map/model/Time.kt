/*
 * Four time-range choices: today, yesterday, a week, or none.
 */
package ru.bravania.app.feature.device.map.model

enum class Time {
    TODAY,
    YESTERDAY,
    WEEK,
    NONE
}
