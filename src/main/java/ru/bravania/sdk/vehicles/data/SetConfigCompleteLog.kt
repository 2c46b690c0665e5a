/*
 * Ignores the Vehicle and hands the stored deviceId to SLog.v as the setConfig completion message.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal class SetConfigCompleteLog(
    private val deviceId: Long
) : (Vehicle) -> Unit {

    override fun invoke(vehicle: Vehicle) {
        SLog.v("VehiclesRepository", "[setConfig] complete[%s]", deviceId)
    }
}
