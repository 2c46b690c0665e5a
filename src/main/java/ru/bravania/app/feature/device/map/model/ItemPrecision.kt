/*
 * Holds a precision in meters and renders it as text in the chosen unit.
 */
package ru.bravania.app.feature.device.map.model

import ru.bravania.app.feature.device.common.UnitType

data class ItemPrecision(
    val valueInMeters: Int,
    val userOption: UnitType
) {
    val textValue: String
        get() = when (userOption) {
            UnitType.KM -> valueInMeters.toString()
            // meters converted to miles
            UnitType.ML -> "%.1f".format(valueInMeters * 0.000621371)
        }
}
