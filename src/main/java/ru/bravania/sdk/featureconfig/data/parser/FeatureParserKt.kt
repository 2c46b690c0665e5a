/*
 * Holds the JSON member names and fallback values for reading feature entries, plus three nullable
 * accessors on Gson's JsonObject. Several features reuse the same member name, such as "available"
 * or "enabled", inside their own objects. The accessors return null for an absent member and
 * otherwise convert the primitive with Gson's own rules.
 */
package ru.bravania.sdk.featureconfig.data.parser

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private const val TAG = "FeatureDeserializer"
private const val ZERO = 0L

private const val KEY_PARKING_PAY_AVAILABLE = "available"
private const val DEFAULT_PARKING_PAY_AVAILABLE_VALUE = false

private const val KEY_USER_IDS = "user_ids"
private const val KEY_PERCENT = "percent"
/**
 * "user_ids", "percent" and "selection_type" are read together; the selection type picks one of
 * the four codes below.
 */
private const val KEY_SELECTION_TYPE = "selection_type"

private const val KEY_APP_LINK = "app"
private const val KEY_WEB_LINK = "web"
private const val DEFAULT_WEB_LINK = "https://vk.com/video-15277365_456240571"
private const val DEFAULT_APP_LINK = "vk://vk.com/video-15277365_456240571"


/**
 * The codes are 0 for all, 1 for none, 2 for a list of ids and 3 for a percentage.
 */
private const val SELECTION_TYPE_ALL = 0
private const val SELECTION_TYPE_NONE = 1
private const val SELECTION_TYPE_LIST_OF_IDS = 2
private const val SELECTION_TYPE_PERCENTAGE = 3

/**
 * A percentage is capped at 100.
 */
private const val PERCENT_MAX_VALUE = 100
private const val LONG_MAX_SYMBOLS_LENGTH = 10

/**
 * Version range and minute members; the from and to codes bound a range of version codes.
 */
private const val KEY_SHOW_ON_VERSIONS_BELOW = "show_on_versions_below"
private const val KEY_TIME_MINUTES = "minutes"
private const val KEY_VERSION_CODE_FROM = "version_code_from"
private const val KEY_VERSION_CODE_TO = "version_code_to"

private const val KEY_ASYNC_TFA_ENABLED = "enabled"
private const val DEFAULT_ASYNC_TFA_ENABLED_VALUE = false

private const val KEY_NAVIGATION_EVENT_COLLECTING_ENABLED = "enabled"
/**
 * Navigation event collecting defaults to on, whereas most other "enabled" and "available" flags
 * here default to off.
 */
private const val DEFAULT_NAVIGATION_EVENT_COLLECTING_ENABLED_VALUE = true

private const val KEY_SHOP_LINK_BANNER = "banner"

private const val KEY_HERE_AVAILABLE = "available"
private const val HERE_AVAILABLE_DEFAULT_VALUE = false

private const val KEY_CHATWOOT_CONFIG_AUTO_UPDATE_ENABLED = "auto_update_enabled"
private const val DEFAULT_CHATWOOT_CONFIG_AUTO_UPDATE_ENABLED_VALUE = false

private const val KEY_LITE_WEARABLE_PACKAGE_NAME = "lite_wearable_package_name"
private const val KEY_LITE_WEARABLE_FINGER_PRINT = "lite_wearable_finger_print"

private const val KEY_SMART_WEARABLE_PACKAGE_NAME = "smart_wearable_package_name"
private const val KEY_SMART_WEARABLE_FINGER_PRINT = "smart_wearable_finger_print"

/**
 * Fallback package names and fingerprint values for the two wearable variants, used when the
 * members are absent.
 */
private const val DEFAULT_LITE_WEARABLE_PACKAGE_NAME_VALUE = "ru.bravania.app.wear.lite"
private const val DEFAULT_LITE_WEARABLE_FINGER_PRINT_VALUE = "LITE_WEARABLE_FINGER_PRINT_PLACEHOLDER"

private const val DEFAULT_SMART_WEARABLE_PACKAGE_NAME_VALUE = "ru.bravania.app.wear"
private const val DEFAULT_SMART_WEARABLE_FINGER_PRINT_VALUE = "SMART_WEARABLE_FINGER_PRINT_PLACEHOLDER"

private const val KEY_CRC_CHECK_ENABLED = "enabled"
private const val DEFAULT_CRC_CHECK_ENABLED_VALUE = false

private const val KEY_HOLIDAY_MODE_AVAILABLE = "available"
private const val DEFAULT_HOLIDAY_MODE_AVAILABLE_VALUE = false

private const val KEY_BUTTON_SHOP_LINK_AVAILABLE = "available"
private const val DEFAULT_BUTTON_SHOP_LINK_AVAILABLE_VALUE = false

private const val KEY_VISION_CONFIG_AVAILABLE = "available"
private const val DEFAULT_VISION_CONFIG_AVAILABLE_VALUE = false

private const val KEY_MAP_DEFAULT = "map_default"
private const val KEY_MAP_YANDEX = "yandex"
private const val KEY_MAP_GOOGLE = "google"
private const val KEY_MAP_MAPBOX = "mapbox"
private const val KEY_MAPS_ENABLED = "maps_enabled"

/**
 * By default Google and Mapbox maps are shown, Yandex is hidden, and maps are enabled.
 */
private const val DEFAULT_GOOGLE_MAP_VISIBILITY_VALUE = true
private const val DEFAULT_YANDEX_MAP_VISIBILITY_VALUE = false
private const val DEFAULT_MAPBOX_MAP_VISIBILITY_VALUE = true
private const val DEFAULT_MAPS_ENABLED_VALUE = true

private const val KEY_SCROLLABLE_UI_AVAILABLE = "available"
private const val KEY_SCROLLABLE_UI_DEFAULT = "default"

/**
 * Scrollable UI defaults to available but not turned on by default.
 */
private const val DEFAULT_SCROLLABLE_UI_AVAILABLE_VALUE = true
private const val DEFAULT_SCROLLABLE_UI_DEFAULT_VALUE = false

private const val KEY_SIM_PUSH_CONTACT_CONFIRMATION_ENABLED = "enabled"
private const val DEFAULT_SIM_PUSH_CONTACT_CONFIRMATION_ENABLED_VALUE = false

private const val KEY_METRICA_INFO_ENABLED = "enabled"
private const val DEFAULT_METRICA_INFO_ENABLED_VALUE = false


private const val KEY_RATE_APP_VISIBLE = "rate_app_visible"
/**
 * The rate-app prompt is visible by default.
 */
private const val DEFAULT_RATE_APP_VISIBILITY_VALUE = true

/**
 * Gson's getAsJsonPrimitive returns null for an absent member but throws ClassCastException for an
 * object, array or JSON null. asInt also parses a numeric string, so "12" gives 12, while "abc"
 * throws NumberFormatException.
 */
internal fun JsonObject.getInt(memberName: String): Int? {
    return getAsJsonPrimitive(memberName)?.asInt
}

/**
 * A JSON boolean converts directly. Any other primitive goes through Boolean.parseBoolean of its
 * text, so the string "true" gives true, while the number 1 gives false.
 */
internal fun JsonObject.getBoolean(memberName: String): Boolean? {
    return getAsJsonPrimitive(memberName)?.asBoolean
}

/**
 * Numbers and booleans come back as their text; for example, 5 gives "5" and true gives "true".
 */
internal fun JsonObject.getString(memberName: String): String? {
    return getAsJsonPrimitive(memberName)?.asString
}
