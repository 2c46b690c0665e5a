/*
 * Chooses the kilometre or mile speed formatter from the given unit type.
 */
@file:JvmName("ObdNameProviderKt")

package ru.bravania.app.device

fun ObdNameProvider.formatSpeed(speed: Int, unitType: UnitType): String {
    return when (unitType) {
        UnitType.KM -> formatSpeedKmh(speed)
        UnitType.ML -> formatSpeedMph(speed)
    }
}
