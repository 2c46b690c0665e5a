/*
 * Holds top-level constants for feature management: fifteen integer identifiers, preference keys
 * and values, and a delay. Only LOCK_TIMEOUT is visible outside this file, because every other
 * member is private.
 */
@file:JvmName("FeatureManagerKt")

package ru.bravania.app.feature

private const val TAG = "FeatureManager"
/**
 * These identifiers are private val rather than const val, so each is a property read at run time,
 * not a compile-time constant.
 */
private val ID_AUTH_STATE = 1
private val ID_DELIVER_TOKEN = 2
private val ID_DELETE_TOKEN = 3
private val ID_SECURITY_STATE = 4
private val ID_CMD_STATE = 5
private val ID_CHECK_APP_UPDATES = 6
private val ID_LOCK_APP = 7
private val ID_DEVICE_STATE = 8
/**
 * This identifier is 15, the highest value, even though it sits between 8 and 9. The set covers 1
 * to 15 with no duplicates, so a new identifier should start at 16.
 */
private val ID_GET_CURRENT_LOCK = 15
private val ID_BT_RECOVERY = 9
private val ID_LOGOUT = 10
private val ID_CHECK_PUSH_TOKEN_STATE = 11
private val ID_GET_UNREAD_NEWS = 12
private val ID_GET_BACKGROUND_TASK_AVAILABLE = 13
private val ID_FETCH_REMOTE_CONFIG = 14
/**
 * Being both const and public, this value can be used in annotations and when branches in other
 * files.
 */
const val LOCK_TIMEOUT = 3
private const val KEY_LOCK_TYPE = "lock_type"
private const val LOCK_PATTERN = "pattern"
/**
 * The L suffix makes this a Long, not an Int.
 */
private const val BT_RECOVERY_DELAY = 1_000L
private const val LOCK_SETTINGS_SPACE = "lock_settings"
private const val LOCK_SETTINGS_PIN_SCREEN = "lock_pin"
private const val LOCK_PIN = "pin"
private const val KEY_STAY_IN_APP_ENABLED = "stay_in_app"
private const val KEY_BIOMETRICS_ENABLED = "biometrics"
private const val PREF_FIELD_COLLECTED = "collected"
private const val PREF_NAME = "StatEventBiometrics"
private const val FONT_SCALE_KEY = "font_scale"
private const val DENSITY_KEY = "density"
