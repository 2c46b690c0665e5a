/*
 * Passes the resulting Vehicle to SLog.v as the refreshConfig success message, filling its single
 * %s placeholder.
 */
package ru.bravania.sdk.vehicles.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal object RefreshConfigSuccessLog : (Vehicle) -> Unit {

    override fun invoke(result: Vehicle) {
        SLog.v("VehiclesRepository", "[refreshConfig] succeed: %s", result)
    }
}
