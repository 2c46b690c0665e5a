/*
 * Converts settings-layer unit data into the view model's UnitInfo, passing the conversion flag
 * through unchanged.
 */
package ru.bravania.app.wearengine.utils

import ru.bravania.app.wearengine.model.UnitInfo
import ru.bravania.app.wearengine.model.UnitType
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData

internal object UnitsMapper {
    fun mapToView(unitsData: UnitsData): UnitInfo {
        return UnitInfo(
            unitsData.distance.mapToView(),
            unitsData.needsConversion
        )
    }

    /**
     * Exhaustive when with no else, so a new Unit constant fails compilation here until mapped.
     */
    private fun Unit.mapToView(): UnitType = when (this) {
        Unit.KM -> UnitType.KM
        Unit.ML -> UnitType.ML
    }

}
