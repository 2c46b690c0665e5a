package ru.bravania.app.feature.device.speedlimit

import kotlin.math.roundToInt

private const val TAG = "SpeedLimitViewModel"

/**
 * Consecutive ids 1 to 5, which must stay distinct from each other.
 */
private const val ID_GET_DEVICE_ID = 1
private const val ID_SET_OVERSPEED = ID_GET_DEVICE_ID + 1
private const val ID_SET_SPEED_ABOVE_AVG = ID_SET_OVERSPEED + 1
private const val ID_OBSERVE_SPEED_LIMITS = ID_SET_SPEED_ABOVE_AVG + 1
private const val ID_UPDATE_SPEED_LIMITS = ID_OBSERVE_SPEED_LIMITS + 1

// Границы Изменения параметров ограничений скорости
private const val MIN_SPEED_VALUE_KMH = 1
private const val MAX_SPEED_VALUE_KMH = 50
private const val MIN_SPEED_VALUE_MH = 1
private const val MAX_SPEED_VALUE_MH = 155
private const val SPEED_STEP_KMH = 5
private const val SPEED_STEP_MH = 1
private const val VALUE_SPEED_ABOVE_AVG_DEFAULT = 60
private const val VALUE_OVERSPEED_DEFAULT = 90

private const val KMH_ROUND_VALUE = 5

/**
 * Rounds to the nearest multiple, halves upward. 37.4 with 5 gives 35 and 37.5 gives 40. A zero
 * num throws, because roundToInt rejects NaN and infinity.
 */
private fun Double.roundToMultipleOf(num: Int): Int {
    return ((this) / num).roundToInt() * num
}
