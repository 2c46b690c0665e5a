/*
 * Lists the tooltip kinds as one enum, from NONE through alarm, sensor, timer and lock states.
 */
package ru.bravania.app.feature.device.control.model

enum class TooltipType {
    /**
     * Ordinal 0; ordinals and values() order follow declaration, so reordering constants shifts
     * them.
     */
    NONE,
    ALARM,
    TEMPERATURE,
    BATTERY,
    CLOCK,
    HAND,
    PARKING,
    KEY,
    NEUTRAL,
    DVR,
    LEFT_ALARM_SENSOR,
    RIGHT_ALARM_SENSOR,
    TILT,
    ALARM_MOVE,
    STAY_HOME,
    HIT_ALARM,
    STOP_SIGN,
    WEBASTO_TIMER,
    WEBASTO_TIMER_WITH_PROLONG,
    ENGINE_TIMER_WITH_PROLONG,
    ENGINE_TIMER,
    DOME,
    VALET,
    ANTI_HIJACK,
    HOOD_LOCK,
    ENGINE_LOCK
}
