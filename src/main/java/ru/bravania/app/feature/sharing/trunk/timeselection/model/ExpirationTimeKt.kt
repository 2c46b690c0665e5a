/*
 * Converts a picker selection back into epoch milliseconds relative to beginTime, using begin's
 * local hour and minute as the reference.
 */
@file:JvmName("ExpirationTimeKt")

package ru.bravania.app.feature.sharing.trunk.timeselection.model

import java.util.Calendar

fun ExpirationTime.mapSelectedExpirationTime(beginTime: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = beginTime
    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
    val hourDiff = hour - currentHour
    val currentMinute = calendar.get(Calendar.MINUTE)
    val minuteDiff = minute - currentMinute
    // Begin is shifted by differences that can be negative, so its seconds and milliseconds are
    // kept. For example, begin 14:25:30 with day 1 and 09:00 gives 24 hours later at 09:00:30.
    return calendar.timeInMillis + day * MILLIS_IN_DAY + hourDiff * MILLIS_IN_HOUR + minuteDiff * MILLIS_IN_MINUTE
}

private const val MILLIS_IN_SECOND = 1_000L
private const val MILLIS_IN_MINUTE = 60_000L
private const val MILLIS_IN_HOUR = 3_600_000L
private const val MILLIS_IN_DAY = 86_400_000L
