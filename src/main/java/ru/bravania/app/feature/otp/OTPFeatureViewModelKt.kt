/*
 * Constants shared by OTPFeatureViewModel: its log tag, the distinct IDs its subscriptions are
 * registered under, and seconds per minute for the timer display.
 */
@file:JvmName("OTPFeatureViewModelKt")

package ru.bravania.app.feature.otp

internal const val TAG = "OTPFeatureViewModel"

internal const val ID_GENERATE_PASSWORD = 1

internal const val ID_TIMER = 2

internal const val ID_SEND_TO_WATCH = 3

internal const val ID_OBSERVE_WATCH_LOGIN = 4

internal const val ID_SEND_LOGIN_FAILED = 5

internal const val SECONDS_IN_MINUTE = 60
