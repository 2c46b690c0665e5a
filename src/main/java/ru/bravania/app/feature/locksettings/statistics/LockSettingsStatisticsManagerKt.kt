/*
 * Holds the string keys the lock-settings statistics events use as object names, space and screen
 * names. The constants without internal are visible outside the module, so callers can pass them
 * in as screenName or objectName.
 */
package ru.bravania.app.feature.locksettings.statistics

const val LOCK_SETTINGS_OBJECT_NAME = "lock_settings"
const val CONFIRM_LOCK_SETTINGS_OBJECT_NAME = "confirm_lock_settings"
internal const val LOCK_SETTINGS_SPACE = "lock_settings"
internal const val REJECT_SET_BIOMETRIC_OBJECT_NAME = "reject_biometric"
internal const val CONFIRM_SET_BIOMETRIC_OBJECT_NAME = "confirm_biometric"
const val LOCK_SETTINGS_PIN_SCREEN = "lock_pin"
const val LOCK_SETTINGS_PATTERN_SCREEN = "lock_pattern"
