/*
 * Constants for the feature-config repository: two cache lifetimes in milliseconds, the variable
 * names read from RemoteConfig, and the keys under which parsed feature data is saved. Most keys
 * prefix APP_PREFIX with an underscore.
 */
package ru.bravania.sdk.featureconfig.data

private const val TAG = "FeatureConfigRepository"

/**
 * 120 × 60 × 1000 = 7,200,000 ms, which is two hours.
 */
private const val EXPIRED = 120 * 60 * 1000L // 120 минут
/**
 * 2,000 ms, a far shorter window than EXPIRED.
 */
private const val SOFT_EXPIRED = 2000L // 2 секунды

// Названия переменных в RemoteConfig
private const val APP_PREFIX = "sl2"
/**
 * Unlike FEATURE_KEYS, this name has no APP_PREFIX, so it resolves to exactly
 * "feature_remote_config".
 */
private const val FEATURE_REMOTE_CONFIG = "feature_remote_config"
/**
 * Resolves to "sl2_feature_keys".
 */
private const val FEATURE_KEYS = "${APP_PREFIX}_feature_keys"

// Общие постфиксы для фичей.
private const val POSTFIX_HERE_AVAILABLE = "i_am_here_wizard_available"
private const val POSTFIX_FEEDBACK_REPLY_TIME = "feedback_reply_time"

// Ключи для сохранения данных
private const val KEY_BASE_URL = "${APP_PREFIX}_base_url"
/**
 * KEY_GROUP_KEYS is the only storage key without APP_PREFIX, and it uses camel case instead of
 * underscores.
 */
private const val KEY_GROUP_KEYS = "featureKeys"
/**
 * Each key from here on resolves to "sl2_" plus its suffix; for example, KEY_RATE_APP_STATUS
 * becomes "sl2_rate_app_status".
 */
private const val KEY_RATE_APP_STATUS = "${APP_PREFIX}_rate_app_status"
private const val KEY_SIM_PUSH_CONTACT_CONFIRMATION = "${APP_PREFIX}_sim_push_contact_confirmation"
private const val KEY_SCROLLABLE_UI = "${APP_PREFIX}_scrollable_ui"
private const val KEY_MAP_BRANDS = "${APP_PREFIX}_map_brands"
private const val KEY_APP_UPDATE_AVAILABLE = "${APP_PREFIX}_app_update_available"
private const val KEY_CRITICAL_APP_UPDATE = "${APP_PREFIX}_app_update"
private const val KEY_VISION = "${APP_PREFIX}_vision"
private const val KEY_OFFLINE_DEVICE_VIDEO_LINK = "${APP_PREFIX}_offline_device_video_link"
private const val KEY_ASYNC_TFA = "${APP_PREFIX}_async_tfa"
private const val KEY_CHATWOOT_CONFIG = "${APP_PREFIX}_chatwoot_config"
private const val KEY_NAVIGATION_EVENT_STATUS = "${APP_PREFIX}_navigation_event_status"
private const val KEY_HOLIDAY_MODE = "${APP_PREFIX}_holiday_mode"
private const val KEY_CRC_CHECK = "${APP_PREFIX}_crc_check"
private const val KEY_BUTTON_SHOP_LINK = "${APP_PREFIX}_button_shop_link"
private const val KEY_PARKING_PAY = "${APP_PREFIX}_parking_pay"
private const val KEY_METRICA_INFO = "${APP_PREFIX}_metrica_info"
private const val KEY_HUAWEI_WATCH_CONFIGURATION = "${APP_PREFIX}_huawei_watch_configuration"
