/*
 * Supplies display names for the two distance units as plain strings.
 */
package ru.bravania.app.feature.device.settings.units

interface UnitNameProvider {

    fun getKmUnit(): String

    fun getMlUnit(): String
}
