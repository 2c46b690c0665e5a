/*
 * Pairs a device id with the UnitsData stored for it.
 */
package ru.bravania.sdk.settings.domain

import ru.bravania.sdk.settings.domain.model.UnitsData

internal data class DeviceUnitsData(
        val deviceId: Long,
        val unitsData: UnitsData
)
