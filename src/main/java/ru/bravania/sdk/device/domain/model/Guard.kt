/*
 * Closed set of exactly three guard states: armed, disarmed and alarm.
 */
package ru.bravania.sdk.device.domain.model

enum class Guard {
    ARMED,
    DISARMED,
    ALARM,
}
