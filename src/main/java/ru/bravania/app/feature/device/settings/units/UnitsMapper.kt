/*
 * Maps domain units data to UnitInfo by translating the distance unit to UnitType and copying the
 * conversion flag.
 */
package ru.bravania.app.feature.device.settings.units

import ru.bravania.app.feature.device.common.UnitType
import ru.bravania.sdk.settings.domain.model.Unit
import ru.bravania.sdk.settings.domain.model.UnitsData

object UnitsMapper {

  fun mapToView(unitsData: UnitsData) = UnitInfo(
    unit = mapToView(unitsData.distance),
    convert = unitsData.needsConversion
  )

  /**
   * This when has no else branch, so any new Unit constant must be mapped here before it compiles.
   */
  private fun mapToView(distance: Unit) = when (distance) {
    Unit.KM -> UnitType.KM
    Unit.ML -> UnitType.ML
  }
}
