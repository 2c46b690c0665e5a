package ru.bravania.sdk.device.data.codec

/**
 * SENSORS and CONFIG_SENSORS both hold "sensors", so one JSON object cannot carry both as separate
 * members.
 */
private const val STATE = "state"
private const val GSM = "gsm"
private const val GEO = "geo"

private const val BLE_V5 = "bleV5"
private const val BLE_V6 = "bleV6"

private const val EVENTS = "events"

private const val SENSORS = "sensors"
private const val SENSORS_TEMPERATURE = "temperature"

private const val CONTROLS = "controls"
private const val CONTROLS_EXTRA = "controlsExtra"
private const val CONTROLS_RESTRICTED = "controlsRestricted"

/**
 * Changing any of these strings changes the member name, so JSON written under the old name no
 * longer matches.
 */
private const val PROLONG_RSTART = "prolongRStart"
private const val PROLONG_WEBASTO = "prolongWebasto"

private const val HIJACK_ALLOWED_WHEN_ENGINE_OFF = "hijackAllowedWhenEngineOff"
private const val HIJACK_OFF_RESTRICTED = "hijackOffRestricted"

private const val REED = "reed"

private const val SMART_COMFORT = "smartComfort"

private const val GUARD_EXTRA = "guardExtra"

private const val PARKING_PAY = "parkingPay"
private const val PARKING_PAY_AUTO_STOP = "parkingPayAutoStop"

private const val VISION = "vision"

private const val GSM_CONTROL = "gsmControl"
private const val TRUNK = "trunk"
private const val MOTORHOURS_RESET = "motorhoursReset"
private const val OBD_VBAT_CHART = "obdVbatChart"
private const val STATE_EXTRA = "stateExtra"
private const val TRACKING = "tracking"
private const val CONFIG = "config"
private const val CONFIG_XML = "xml"
private const val CONFIG_GENERAL = "general"
private const val CONFIG_AUTOSTART = "autostart"
private const val CONFIG_SENSORS = "sensors"
private const val CONFIG_NOTIFICATIONS = "notifications"
private const val REMINDERS = "reminders"
private const val SUPER_USER = "superUser"
private const val ICON_HERE = "iconHere"
private const val TEMPERATURE_CABIN = "cabin"
private const val TEMPERATURE_ENGINE = "engine"
private const val CAN_INFO = "canInfo"
private const val SCORING = "scoring"
private const val GEOFENCES = "geofences"

/**
 * Values are member names, not descriptions; keep them stable.
 */
private const val AUTOSTART_BY_ALARMS = "byAlarms"
private const val AUTOSTART_BY_BATTERY = "byBattery"
private const val AUTOSTART_BY_DEFAULTS = "byDefaults"
