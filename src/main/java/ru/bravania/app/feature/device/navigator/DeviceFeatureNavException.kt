/*
 * Message-only Throwable in which the SLog.report extension wraps reported messages.
 */
package ru.bravania.app.feature.device.navigator

internal class DeviceFeatureNavException(
    message: String
) : Throwable(message)
