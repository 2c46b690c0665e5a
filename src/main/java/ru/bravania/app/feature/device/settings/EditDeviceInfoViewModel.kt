package ru.bravania.app.feature.device.settings

private const val TAG = "EditDeviceInfoViewModel"

private const val ID_GENERAL_INFO = 1
private const val ID_GET_DEVICE_INFO = 2
private const val ID_SAVE_INFO = 3
private const val ID_STATE = 4

private const val VIN_NUMBER_PATTERN = "^[A-Z0-9]{17}$"
private const val DEVICE_NAME_PATTERN = "^[^<>\"'*?=]{1,21}$"

private const val PHONE_PREFIX = "+"
/**
 * Plus sign, then 7 to 19 digits. Every digit except the last may be followed by one optional
 * marker character.
 */
private const val PHONE_NUMBER_PATTERN = "^\\+(?:[0-9]●?){6,18}[0-9]$"
private const val CONTACT_PHONE_PATTERN = "[\\s()\\\\s-]+"

private const val EMPTY = ""

private const val FIRST_SIM = 0
private const val SECOND_SIM = 1
