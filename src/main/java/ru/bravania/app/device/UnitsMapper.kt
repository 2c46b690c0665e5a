/*
 * Maps the SDK's unit settings into UnitInfo, translating the distance unit one-to-one and copying
 * the conversion flag unchanged.
 */
package ru.bravania.app.device

import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData

object UnitsMapper {
    fun mapToView(unitsData: UnitsData): UnitInfo {
        return UnitInfo(mapToView(unitsData.distance), unitsData.needsConversion)
    }

    private fun mapToView(distance: Unit): UnitType {
        // This when has no else branch, so a new Unit constant fails to compile here until it is
        // mapped.
        return when (distance) {
            Unit.KM -> UnitType.KM
            Unit.ML -> UnitType.ML
        }
    }
}
