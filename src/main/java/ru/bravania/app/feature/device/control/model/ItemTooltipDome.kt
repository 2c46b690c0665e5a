/*
 * Dome tooltip carrying a string value through ItemTooltipHasValue.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipDome(
    override val value: String
) : ItemTooltipImpl(), ItemTooltipHasValue
