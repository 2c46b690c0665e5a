package ru.bravania.sdk.settings.domain.model

/**
 * Days of a periodic autostart, Monday first as the server numbers them (1 to 7).
 */
enum class DayOfWeek {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY
}
