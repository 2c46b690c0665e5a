/*
 * Private string constants naming the JSON keys for device settings and related payloads, grouped
 * by section: general device info, remote start and its timers, webasto, monitoring, shock
 * sensors, SIM info, and a longer set of shared keys. Being private, they can be referenced only
 * inside this file. Several sections repeat the serialized names used by the Gson models, so a
 * change to a key here and to the matching model has to be made together. The JvmName annotation
 * fixes the JVM facade class name as SettingsKt.
 */
@file:JvmName("SettingsKt")

package ru.bravania.lib.slnet.model.device

/**
 * Equals the serialized name of Settings.general.
 */
private const val GENERAL = "general"

private const val VIN = "vin"
private const val VIN_APPROVED = "vin_approved"
private const val NAME = "name"
private const val CATEGORY = "category"
private const val FW_VERSION = "fw_version"
private const val IMEI = "imei"
private const val TEL = "tel"
private const val TYPE = "type"
private const val IS_EXISTS = "is_exists"

// Start
private const val REMOTE_START = "remote_start"
/**
 * Remote start key group; REMOTE_START above equals the serialized name of Settings.remoteStart.
 */
private const val WARM_UP = "warm_up"
private const val TEMP_START = "temp_start"
private const val CLOCK_START = "clock_start"
private const val WDAY = "wday"
private const val HOUR = "hour"
private const val NEXT_START = "next_start"
private const val BATTERY_START = "battery_start"
private const val BATTERY_START_MIN = "battery_start_min"
private const val BATTERY_START_MAX = "battery_start_max"
private const val TIMERS = "timers"

/**
 * Equals the serialized name of Settings.webasto; ACTIVE below and KEY_ACTIVE further down hold
 * the same string, "active".
 */
private const val WEBASTO = "webasto"
private const val ACTIVE = "active"
private const val ENABLED = "enabled"
private const val PERIOD = "period"
private const val PERIOD_START = "period_start"
private const val MIN = "min"

/**
 * Equals the serialized name of Settings.monitoring.
 */
private const val MONITORING = "monitoring"
private const val REGISTRATION_PLATE = "registration_plate"

/**
 * Equals the key Settings maps to its sensors field, and the three keys after it repeat the
 * serialized names in Sensors.
 */
private const val SHOCK_SENS = "shock_sens"
private const val SHOCK_LIGHT = "shock_light"
private const val SHOCK_HEAVY = "shock_heavy"
private const val TILT_SENS = "tilt_sens"

/**
 * SIM_NUMBER and SIM_SLOT repeat the serialized names in SimInfo; SIM_SLOT has the same value as
 * KEY_SLOT.
 */
private const val KEY_CODESTRING = "codestring"
private const val SIM_INFO = "sim_info"
private const val SIM_NUMBER = "number"
private const val SIM_SLOT = "slot"

private const val KEY_ACTIVE = "active"
private const val KEY_ALARM = "alarm"
private const val KEY_ARB_OFF = "arb_off"
private const val KEY_ARB_ON = "arb_on"
private const val KEY_ARM_OFF = "arm_off"
private const val KEY_ARM_ON = "arm_on"
private const val KEY_BALANCE = "balance"
private const val KEY_CLEAR_DEVICE = "clear_device"
private const val KEY_CODE = "code"
private const val KEY_COMMON = "common"
/**
 * The wire key is "source", the name SlotTariffs uses for connectionMethods, not the constant's
 * own wording.
 */
private const val KEY_CONNECTION_METHODS = "source"
private const val KEY_CONTROL_CHANNEL = "control_channel"
private const val KEY_DAILY_PAYMENT = "daily_payment"
private const val KEY_DATA = "data"
private const val KEY_DESCRIPTION = "description"
/**
 * The date keys are the bare strings "end" and "start".
 */
private const val KEY_END_DATE = "end"
private const val KEY_ERROR = "error"
private const val KEY_ERROR_DESCRIPTION = "error_description"
private const val KEY_GEOFENCES = "geofences"
private const val KEY_ID = "id"
private const val KEY_IGN_OFF = "ign_off"
private const val KEY_IGN_ON = "ign_on"
private const val KEY_NAME = "name"
private const val KEY_OPTIONS = "options"
private const val KEY_OUT_OFF = "out_off"
private const val KEY_OUT_ON = "out_on"
private const val KEY_PARKING_PAY = "parking_pay"
private const val KEY_PRICE = "price"
private const val KEY_REED = "reed"
private const val KEY_REMINDERS = "reminders"
private const val KEY_REQUEST_ID = "request_id"
private const val KEY_RESULT = "result"
private const val KEY_SLOT = "slot"
private const val KEY_SMART_PUSH = "smart_push"
private const val KEY_START_DATE = "start"
private const val KEY_STATUS = "status"
/**
 * The wire key is "slots", which differs from the constant name.
 */
private const val KEY_STATUSES = "slots"
private const val KEY_STATUS_TS = "status_ts"
private const val KEY_SUPPORTED = "supported"
private const val KEY_TANK_VOLUME = "tank_volume"
private const val KEY_TARIFFS = "tariffs"
private const val KEY_TARIFF_DESCRIPTION_URL = "tariff_description_url"
/**
 * The wire key is "discount_code", not a tariff id spelling.
 */
private const val KEY_TARIFF_ID = "discount_code"
private const val KEY_UNITS = "units"
