/*
 * Pairs a device id with the SpeedLimit stored for it.
 */
package ru.bravania.sdk.settings.domain

import ru.bravania.sdk.settings.domain.model.SpeedLimit

internal data class SpeedLimitsData(
        val deviceId: Long,
        val speedLimitsData: SpeedLimit
)
