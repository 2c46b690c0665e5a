/*
 * Adds an SLog extension that reports a message wrapped in ParkingPayFeatureNavException.
 */
package ru.bravania.app.feature.parkingpay.navigator

import ru.bravania.lib.log.SLog

private const val TAG = "ParkingPayFeatureNavigator"

internal fun SLog.report(message: String) {
    report(ParkingPayFeatureNavException(message))
}
