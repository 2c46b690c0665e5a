/*
 * Holds the one-day constant, flag shortcuts over setShownDayBefore, and a check that a time lies
 * ahead of another within an interval.
 */
package ru.bravania.app.informing.availabilitymanager

internal const val ONE_DAY_IN_MS: Long = 86_400_000L

internal fun BalanceInformingStorage.reset(
    deviceId: Long,
    phone: String,
) {
    setShownDayBefore(deviceId, phone, false)
}

internal fun BalanceInformingStorage.markShownDayBefore(
    deviceId: Long,
    phone: String
) {
    setShownDayBefore(deviceId, phone, true)
}

internal fun Long.isTimeDiffLessThanInterval(
    time1: Long,
    interval: Long,
): Boolean {
    val time0 = this
    return when {
        // A receiver earlier than time1 is never within the interval, however close it is.
        time0 < time1 -> false
        else -> time0 - time1 < interval
    }
}
