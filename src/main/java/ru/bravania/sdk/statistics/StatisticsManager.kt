package ru.bravania.sdk.statistics

private const val TAG = "StatisticsManager"

private const val PREFIX_DEVICE_ID = "DEVICE_ID"
private const val PREFIX_USER_ID = "USER_ID"

private const val KEY_DEVICE_SN = "DEVICE_SN"
private const val KEY_DEVICE_PHONE = "DEVICE_PHONE"
private const val KEY_DEVICE_INFO = "DEVICE_INFO"
private const val KEY_DEVICE_NAME = "DEVICE_NAME"
private const val KEY_DEVICE_FW_VERSION = "DEVICE_FW_VERSION"


/**
 * Keep these three ids distinct so each operation stays distinguishable from the others.
 */
private const val ID_OBSERVE_DEVICE_STATE = 1
private const val ID_OBSERVE_AUTH_STATE = 2
private const val ID_GET_CURRENT_LOCK = 3
