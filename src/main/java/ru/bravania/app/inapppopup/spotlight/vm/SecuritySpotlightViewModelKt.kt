/*
 * Declares the tag and subscription ids as internal top-level constants for this module.
 */
@file:JvmName("SecuritySpotlightViewModelKt")

package ru.bravania.app.inapppopup.spotlight.vm

internal const val TAG = "SecuritySpotlightViewModel"

internal const val ID_OBSERVE_STEP = 1
internal const val ID_GET_TARGET_INFO = 2
internal const val ID_CHECK_LOCK = 3
