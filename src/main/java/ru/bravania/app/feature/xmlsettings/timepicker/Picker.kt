/*
 * Immutable picker state: whether it is shown, its bounds and its current value.
 */
package ru.bravania.app.feature.xmlsettings.timepicker

data class Picker(
    val visibility: Boolean,
    val minValue: Int,
    val maxValue: Int,
    val value: Int,
)
