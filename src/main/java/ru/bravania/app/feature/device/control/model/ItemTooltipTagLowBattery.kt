/*
 * Tooltip variant that carries a display string through the ItemTooltipHasValue contract.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipTagLowBattery(
    override val value: String
) : ItemTooltipImpl(), ItemTooltipHasValue
