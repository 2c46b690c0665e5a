/*
 * Describes which functions a device supports as an immutable tree of boolean flags, with nested
 * groups for configuration, autostart and temperature sensors. Because every class here is a data
 * class, equality, hashing and copy cover all constructor properties, so two values match only
 * when every flag and nested group matches.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Состав функций устройства.
 */
data class Features(
    val gsm: Boolean,

    @Deprecated(message = "This feature is not for mobile apps. Use gsm instead.")
    val gsmControl: Boolean,

    val state: Boolean,
    val stateExtra: Boolean,
    val guardExtra: Boolean,
    val controls: Boolean,
    val controlsExtra: Boolean,
    val controlsRestricted: Boolean,
    val geo: Boolean,
    val tracking: Boolean,
    val events: Boolean,
    val scoring: Boolean,
    val config: Config,
    val sensors: Sensors,
    val canInfo: Boolean,
    val bleV5: Boolean,
    val bleV6: Boolean,
    val iconHere: Boolean,
    val hijackOffRestricted: Boolean,
    val prolongRStart: Boolean,
    val prolongWebasto: Boolean,
    val superUser: Boolean,
    val reed: Boolean,
    val trunk: Boolean,
    val parkingPay: Boolean,
    val parkingPayAutoStop: Boolean,
    val motorhoursReset: Boolean,
    val smartComfort: Boolean,
    val reminders: Boolean,
    val obdVbatChart: Boolean,
    val geofences: Boolean,
    val vision: Boolean,
    val hijackAllowedWhenEngineOff: Boolean,
) {
    /**
     * Autostart options are a nested value rather than one flag, so callers read them through
     * config.autostart.
     */
    data class Config(
        val general: Boolean,
        val notifications: Boolean,
        val sensors: Boolean,
        val autostart: Autostart,
        val xml: Boolean,
    )

    /**
     * Declared at the Features level, so it is referred to as Features.Autostart even though only
     * Config holds it.
     */
    data class Autostart(
        val byDefaults: Boolean,
        val byBattery: Boolean,
        val byAlarms: Boolean,
    )

    /**
     * Only temperature flags exist here, one level deeper.
     */
    data class Sensors(
        val temperature: Temperature,
    ) {
        /**
         * Engine and cabin are independent flags, so either, both or neither may be set.
         */
        data class Temperature(
            val engine: Boolean,
            val cabin: Boolean,
        )
    }
}
