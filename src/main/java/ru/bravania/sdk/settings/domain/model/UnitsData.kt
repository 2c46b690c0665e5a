/*
 * Pairs a distance unit with a needsConversion flag for the settings.
 */
package ru.bravania.sdk.settings.domain.model

data class UnitsData(
    val distance: Unit,
    val needsConversion: Boolean
)
