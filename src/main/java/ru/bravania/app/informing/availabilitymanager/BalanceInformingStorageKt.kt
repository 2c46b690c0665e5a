/*
 * Builds the flag key: device 5 and phone "123" give "shownDayBefore_5_123".
 */
package ru.bravania.app.informing.availabilitymanager

private const val KEY_SHOWN_DAY_BEFORE = "shownDayBefore"

internal fun shownDayBeforeKey(
    deviceId: Long,
    phone: String
) = "${KEY_SHOWN_DAY_BEFORE}_${deviceId}_${phone}"
