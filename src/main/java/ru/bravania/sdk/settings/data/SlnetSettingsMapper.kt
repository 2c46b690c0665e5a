package ru.bravania.sdk.settings.data

private const val TAG = "SlnetSettingsMapper"
private const val EMPTY_STRING = ""
/**
 * The API method goes out as "url", not "api".
 */
private const val CONNECTION_METHOD_SMS = "sms"
private const val CONNECTION_METHOD_API = "url"
/**
 * Distance units are integer codes 0 to 3.
 */
private const val DISTANCE_KM = 0
private const val DISTANCE_KM_TO_ML = 1
private const val DISTANCE_ML = 2
private const val DISTANCE_ML_TO_KM = 3
/**
 * Flags are sent as integers, 1 for true and 0 for false.
 */
private const val TRUE = 1
private const val FALSE = 0
/**
 * Duration codes start at 1, so 0 is not a valid duration.
 */
private const val DURATION_10 = 1
private const val DURATION_20 = 2
private const val DURATION_30 = 3
private const val DURATION_INFINITE = 4
/**
 * The default 11.9 lies inside the 11.7 to 12.3 range; 0.0 marks off.
 */
private const val DEFAULT_MIN_VOLTAGE = 11.7f
private const val DEFAULT_MAX_VOLTAGE = 12.3f
private const val DEFAULT_VOLTAGE = 11.9f
private const val DEFAULT_OFF_VOLTAGE = 0.0f
/**
 * The default -9 lies inside -27 to -3.
 */
private const val DEFAULT_MIN_TEMPERATURE = -27
private const val DEFAULT_MAX_TEMPERATURE = -3
private const val DEFAULT_TEMPERATURE = -9
private const val DEFAULT_OFF_TEMPERATURE = 0
private const val DEFAULT_MIN_TEMPERATURE_V6 = -40
private const val DEFAULT_MAX_TEMPERATURE_V6 = 10
private const val DEFAULT_OFF_TEMPERATURE_V6 = 41
private const val DEFAULT_MIN_SENSOR = 0
private const val DEFAULT_MAX_SENSOR = 14
/**
 * The default of 8 lies within 2 to 24; 0, below the minimum, marks off.
 */
private const val DEFAULT_MIN_PERIOD = 2
private const val DEFAULT_MAX_PERIOD = 24
private const val DEFAULT_PERIOD = 8
private const val DEFAULT_OFF_PERIOD = 0
private const val TARIFF_CONNECTING_STATUS_NONE = "none"
private const val TARIFF_CONNECTING_STATUS_PENDING = "pending"
private const val TARIFF_CONNECTING_STATUS_SUCCESS = "success"
private const val TARIFF_CONNECTING_STATUS_ERROR = "error"
