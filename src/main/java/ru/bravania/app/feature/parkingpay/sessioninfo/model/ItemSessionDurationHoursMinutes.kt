/*
 * Duration stored as separate hours and minutes counts, both plain Ints.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

data class ItemSessionDurationHoursMinutes(
    val hours: Int,
    val minutes: Int,
): ItemSessionDurationImpl()
