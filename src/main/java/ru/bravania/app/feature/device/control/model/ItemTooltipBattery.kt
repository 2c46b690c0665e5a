/*
 * Battery tooltip that carries a string value through ItemTooltipHasValue.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipBattery(
    override val value: String
) : ItemTooltipImpl(), ItemTooltipHasValue
