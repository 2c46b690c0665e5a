/*
 * Clock tooltip holding a string value, which data class equality compares.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipClock(
    override val value: String
) : ItemTooltipImpl(), ItemTooltipHasValue
