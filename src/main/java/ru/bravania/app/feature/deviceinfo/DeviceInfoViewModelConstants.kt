/*
 * Shared constants for the device-info view model: SIM slot indices, request ids and input
 * patterns.
 */
package ru.bravania.app.feature.deviceinfo

/**
 * 0-based slot indices; the binding adapters match imported numbers against them.
 */
internal const val SIM_1_INDEX = 0
internal const val SIM_2_INDEX = 1

private const val EMPTY = ""

private const val ID_GENERAL_INFO = 1
private const val ID_GET_DEVICE_INFO = 2
private const val ID_REMOVE_DEVICE = 3
private const val ID_STATE = 4
private const val ID_DETACH_SHARED_DEVICE = 5
private const val ID_CHECK_PASSWORD = 6
private const val ID_GET_DEVICE_CODES_SAVED = 7
private const val ID_SAVE = 8

/**
 * A plus, then 7 to 19 digits, each optionally followed by one whitespace character, ending on a
 * digit.
 */
private const val PHONE_NUMBER_PATTERN = "^\\+(?:[0-9]\\s?){6,18}[0-9]$"
private const val PHONE_NUMBER_PREFIX = "+"
private const val PHONE_NUMBER_FORMATTING_PATTERN = "[\\s()-]+"
private val REGISTRATION_PLATE_PATTERN =
    "^([АВЕКМНОРСТУХABEKMHOCTYX]\\d{3}[АВЕКМНОРСТУХABEKMHOCTYX]{2}\\d{2,3})$"

private const val DEVICE_NAME_PATTERN = "^[^<>\"'*?=]{1,21}$"
/**
 * Either 17 uppercase letters or digits, or 3 to 5 of them, a hyphen and at least 5 digits.
 */
private const val VIN_PATTERN = "^(?:[A-Z0-9]{17}|[A-Z0-9]{3,5}-[0-9]{5,})$"

private const val TWO_SIM_SIZE = 2
private const val TAG = "DeviceInfoViewModel"
