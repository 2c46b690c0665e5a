/*
 * Declares file-private constants: a log tag, four numeric request ids, a minutes-per-hour factor
 * and an empty string.
 */
package ru.bravania.app.feature.device.control.model

private const val TAG = "TooltipsViewModel"

private const val ID_STATE = 1
private const val ID_PROLONG_ENGINE_TIMER = 2
private const val ID_PROLONG_WEBASTO_TIMER = 3
private const val ID_GET_PARKING_PAY_CONFIG = 4

private const val MINUTES_IN_ONE_HOUR = 60
private const val EMPTY = ""
