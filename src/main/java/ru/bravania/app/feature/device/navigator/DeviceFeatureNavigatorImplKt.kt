/*
 * Lets navigation code report a plain message through SLog by wrapping it in a
 * DeviceFeatureNavException.
 */
@file:JvmName("DeviceFeatureNavigatorImplKt")

package ru.bravania.app.feature.device.navigator

import ru.bravania.lib.log.SLog

private const val TAG = "DeviceFeatureNavigator"

internal fun SLog.report(message: String) {
    report(DeviceFeatureNavException(message))
}
