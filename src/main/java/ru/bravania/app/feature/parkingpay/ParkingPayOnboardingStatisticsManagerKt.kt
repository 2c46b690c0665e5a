/*
 * String keys and values for the onboarding statistics events: the screen and space names, two
 * parameter keys and three state values.
 */
package ru.bravania.app.feature.parkingpay

internal const val SCREEN_PARKING_ONBOARDING = "parking_onboarding"

internal const val KEY_ONBOARDING_STATE = "state"
internal const val KEY_LAST_SLIDE = "last_slide"

internal const val ONBOARDING_START = "start"
internal const val ONBOARDING_FINISH = "finish"
internal const val ONBOARDING_CLOSE = "close"

internal const val SPACE_PARKING = "parking"
