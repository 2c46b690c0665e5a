/*
 * Constants for the session info view model: the log tag, the minutes-per-hour divisor, the zero
 * defaults and the subscription ids.
 */
@file:JvmName("ParkingPaySessionInfoViewModelKt")

package ru.bravania.app.feature.parkingpay.sessioninfo

internal const val TAG = "ParkingPaySessionInfoViewModel"

internal const val MINUTES_IN_HOUR = 60

internal const val DEFAULT_HOURS_VALUE = 0
internal const val DEFAULT_MINUTES_VALUE = 0

internal const val ID_STATE = 1
internal const val ID_GET_PARKING_SESSION = 2
